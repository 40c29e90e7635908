/*
 * Static helpers that turn bank card fields into display text and that filter or order lists of
 * bound card items. The string helpers stand alone, except that formatCardLabel takes its digits
 * from lastFourDigits. The list helpers read the card type, state and pay-card flag of each item.
 * sortCreditFirst reorders the caller's list in place, while the two filters build new lists and
 * leave the input untouched.
 */
package com.ixdevo.android.qpayappdo.util;

import android.text.TextUtils;

import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 银行卡相关显示/业务规则。
 */
public class BankCardUtils {

    /** 4 位字符两两交换：ABCD→CDAB；非 4 位返回空串。 */
    public static String swapPairs(String four) {
        // Anything other than exactly four characters, including null, yields an empty string; for
        // example "1234" becomes "34" + "12" = "3412".
        if (TextUtils.isEmpty(four) || four.length() != 4) return "";
        return four.substring(2, 4) + four.substring(0, 2);
    }

    /** 卡类型名称（储蓄卡/信用卡/境外卡/存折，其余为未知）。 */
    public static String cardTypeName(String cardType) {
        // A String switch calls hashCode on its argument, so a null cardType throws
        // NullPointerException instead of reaching the default.
        switch (cardType) {
            case "1": return "储蓄卡";
            case "2": return "信用卡";
            case "3": return "境外卡";
            case "4": return "存折";
            default:  return "未知";
        }
    }

    /** 银行名+卡号后4位，格式 名称(1234)。 */
    public static String formatCardLabel(String bankName, String cardNumber) {
        // A null bank name becomes empty, so the label never contains the text "null"; a card
        // number shorter than five characters shows as "(****)".
        String b = bankName == null ? "" : bankName;
        return b + "(" + lastFourDigits(cardNumber) + ")";
    }

    /** 卡号前6位****后4位（脱敏显示）；长度不足 6 时返回 ****。 */
    public static String maskCardNumber(String cardNumber) {
        // On short numbers the first six and last four characters can overlap: "1234567" gives
        // "123456****4567".
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 6) return "****";
        return new StringBuilder(cardNumber.substring(0, 6))
                .append("****")
                .append(cardNumber.substring(cardNumber.length() - 4))
                .toString();
    }

    /** 卡号后4位显示；长度不足时返回 ****。 */
    public static String lastFourDigits(String cardNumber) {
        // At least five characters are required, so a four-character number also returns "****"
        // rather than itself.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 5) return "****";
        return cardNumber.substring(cardNumber.length() - 4);
    }

    /**
     * 信用卡在前、其他卡在后排序（稳定）。
     */
    public static void sortCreditFirst(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> list) {
        // Collections.sort is a stable merge sort, so cards within each group keep their original
        // relative order; the list is changed in place and must not be null.
        Collections.sort(list, new CardTypeComparator());
    }

    /**
     * This is a raw Comparator that casts each argument to a bound card item, so a list holding
     * any other type throws ClassCastException during the sort.
     */
    private static final class CardTypeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareCardType(
                    (ReqBoundQpayBankCardBean.BoundQpayBankCardItem) o1,
                    (ReqBoundQpayBankCardBean.BoundQpayBankCardItem) o2);
        }

        public int compareCardType(ReqBoundQpayBankCardBean.BoundQpayBankCardItem lhs,
                                   ReqBoundQpayBankCardBean.BoundQpayBankCardItem rhs) {
            // Only card type "2" counts as credit, and all other types compare equal to one
            // another. The result is -1 when only lhs is credit, 1 when only rhs is, and 0
            // otherwise. A null card type on either side throws.
            if (lhs.getCard_type().equals("2")) {
                return !rhs.getCard_type().equals("2") ? -1 : 0;
            }
            return rhs.getCard_type().equals("2") ? 1 : 0;
        }
    }

    /**
     * 过滤 isMyPayCard 的卡；list 为空时返回空列表。
     */
    public static ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> getMyPayCards(
            ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> list) {
        ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> result = new ArrayList<>();
        // Null and empty inputs take the same path and both return a fresh empty list, so callers
        // never receive null.
        if (list == null || list.size() < 1) return result;
        for (ReqBoundQpayBankCardBean.BoundQpayBankCardItem item : list) {
            if (item.isMyPayCard()) result.add(item);
        }
        return result;
    }

    /**
     * 过滤 state=3 且 isMyPayCard 的卡；list 为空时返回空列表。
     */
    public static ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> getValidMyPayCards(
            ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> list) {
        ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> result = new ArrayList<>();
        if (list == null || list.size() < 1) return result;
        for (ReqBoundQpayBankCardBean.BoundQpayBankCardItem item : list) {
            // The literal comes first in equals, so a null state fails the test instead of
            // throwing.
            if (item.isMyPayCard() && "3".equals(item.getState())) result.add(item);
        }
        return result;
    }
}
