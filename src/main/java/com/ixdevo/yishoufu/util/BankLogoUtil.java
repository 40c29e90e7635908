/*
 * Maps bank codes to drawable logos and formats card strings for display. getBankLogo switches on
 * the lower-cased code. The two string helpers return fixed fallbacks for input they cannot handle
 * instead of throwing.
 */
package com.ixdevo.yishoufu.util;

import android.text.TextUtils;

import com.ixdevo.yishoufu.R;

public class BankLogoUtil {
	/**
	 * 返回银行logo图标
	 * @param bankMark 银行标识
	 * @param colored 彩色/黑白
	 */
	public static int getBankLogo(String bankMark, boolean colored) {
		// Every branch, including default, assigns logoId, so it is always set before the return.
		int logoId;
		// Matching is exact after lower-casing, so "ABC" and "abc" pick the same case, while a
		// code with spaces or extra characters falls to the default. A null bankMark throws
		// NullPointerException here.
		switch(bankMark.toLowerCase()) {
			case "abc":
				// Each case picks the colored drawable when colored is true and the matching _hui
				// drawable otherwise. Similar codes such as cmb and cmbc, or gzcb and gzccb, are
				// separate cases.
				logoId = colored ? R.drawable.abc : R.drawable.abc_hui;
				break;
			case "bankofdl":
				logoId = colored ? R.drawable.bankofdl : R.drawable.bankofdl_hui;
				break;
			case "bankqh":
				logoId = colored ? R.drawable.bankqh : R.drawable.bankqh_hui;
				break;
			case "bea":
				logoId = colored ? R.drawable.bea : R.drawable.bea_hui;
				break;
			case "beeb":
				logoId = colored ? R.drawable.beeb : R.drawable.beeb_hui;
				break;
			case "bob":
				logoId = colored ? R.drawable.bob : R.drawable.bob_hui;
				break;
			case "boc":
				logoId = colored ? R.drawable.boc : R.drawable.boc_hui;
				break;
			case "bos":
				logoId = colored ? R.drawable.bos : R.drawable.bos_hui;
				break;
			case "bsb":
				logoId = colored ? R.drawable.bsb : R.drawable.bsb_hui;
				break;
			case "ccb":
				logoId = colored ? R.drawable.ccb : R.drawable.ccb_hui;
				break;
			case "cdrcb":
				logoId = colored ? R.drawable.cdrcb : R.drawable.cdrcb_hui;
				break;
			case "ceb":
				logoId = colored ? R.drawable.ceb : R.drawable.ceb_hui;
				break;
			case "cgb":
				logoId = colored ? R.drawable.cgb : R.drawable.cgb_hui;
				break;
			case "chengdebank":
				logoId = colored ? R.drawable.chengdebank : R.drawable.chengdebank_hui;
				break;
			case "cib":
				logoId = colored ? R.drawable.cib : R.drawable.cib_hui;
				break;
			case "citic":
				logoId = colored ? R.drawable.citic : R.drawable.citic_hui;
				break;
			case "cmb":
				logoId = colored ? R.drawable.cmb : R.drawable.cmb_hui;
				break;
			case "cmbc":
				logoId = colored ? R.drawable.cmbc : R.drawable.cmbc_hui;
				break;
			case "comm":
				logoId = colored ? R.drawable.comm : R.drawable.comm_hui;
				break;
			case "cqcbank":
				logoId = colored ? R.drawable.cqcbank : R.drawable.cqcbank_hui;
				break;
			case "cqrcb":
				logoId = colored ? R.drawable.cqrcb : R.drawable.cqrcb_hui;
				break;
			case "cscb":
				logoId = colored ? R.drawable.cscb : R.drawable.cscb_hui;
				break;
			case "csrcbank":
				logoId = colored ? R.drawable.csrcbank : R.drawable.csrcbank_hui;
				break;
			case "czcb":
				logoId = colored ? R.drawable.czcb : R.drawable.czcb_hui;
				break;
			case "dyccb":
				logoId = colored ? R.drawable.dyccb : R.drawable.dyccb_hui;
				break;
			case "fgnyx":
				logoId = colored ? R.drawable.fgnyx : R.drawable.fgnyx_hui;
				break;
			case "grcbank":
				logoId = colored ? R.drawable.grcbank : R.drawable.grcbank_hui;
				break;
			case "gyccb":
				logoId = colored ? R.drawable.gyccb : R.drawable.gyccb_hui;
				break;
			case "gzcb":
				logoId = colored ? R.drawable.gzcb : R.drawable.gzcb_hui;
				break;
			case "gzccb":
				logoId = colored ? R.drawable.gzccb : R.drawable.gzccb_hui;
				break;
			case "hebbank":
				logoId = colored ? R.drawable.hebbank : R.drawable.hebbank_hui;
				break;
			case "hnnxs":
				logoId = colored ? R.drawable.hnnxs : R.drawable.hnnxs_hui;
				break;
			case "hrbcb":
				logoId = colored ? R.drawable.hrbcb : R.drawable.hrbcb_hui;
				break;
			case "hsbank":
				logoId = colored ? R.drawable.hsbank : R.drawable.hsbank_hui;
				break;
			case "hxb":
				logoId = colored ? R.drawable.hxb : R.drawable.hxb_hui;
				break;
			case "hzb":
				logoId = colored ? R.drawable.hzb : R.drawable.hzb_hui;
				break;
			case "icbc":
				logoId = colored ? R.drawable.icbc : R.drawable.icbc_hui;
				break;
			case "jhccb":
				logoId = colored ? R.drawable.jhccb : R.drawable.jhccb_hui;
				break;
			case "jjccb":
				logoId = colored ? R.drawable.jjccb : R.drawable.jjccb_hui;
				break;
			case "jsbchina":
				logoId = colored ? R.drawable.jsbchina : R.drawable.jsbchina_hui;
				break;
			case "jybank":
				logoId = colored ? R.drawable.jybank : R.drawable.jybank_hui;
				break;
			case "ljbank":
				logoId = colored ? R.drawable.ljbank : R.drawable.ljbank_hui;
				break;
			case "lzbank":
				logoId = colored ? R.drawable.lzbank : R.drawable.lzbank_hui;
				break;
			case "mintaibank":
				logoId = colored ? R.drawable.mintaibank : R.drawable.mintaibank_hui;
				break;
			case "nbcb":
				logoId = colored ? R.drawable.nbcb : R.drawable.nbcb_hui;
				break;
			case "nccbank":
				logoId = colored ? R.drawable.nccbank : R.drawable.nccbank_hui;
				break;
			case "ncxs":
				logoId = colored ? R.drawable.ncxs : R.drawable.ncxs_hui;
				break;
			case "njcb":
				logoId = colored ? R.drawable.njcb : R.drawable.njcb_hui;
				break;
			case "ordosbank":
				logoId = colored ? R.drawable.ordosbank : R.drawable.ordosbank_hui;
				break;
			case "pingan":
				logoId = colored ? R.drawable.pingan : R.drawable.pingan_hui;
				break;
			case "psbc":
				logoId = colored ? R.drawable.psbc : R.drawable.psbc_hui;
				break;
			case "qlbchina":
				logoId = colored ? R.drawable.qlbchina : R.drawable.qlbchina_hui;
				break;
			case "sdebank":
				logoId = colored ? R.drawable.sdebank : R.drawable.sdebank_hui;
				break;
			case "spdb":
				logoId = colored ? R.drawable.spdb : R.drawable.spdb_hui;
				break;
			case "srbank":
				logoId = colored ? R.drawable.srbank : R.drawable.srbank_hui;
				break;
			case "srcb":
				logoId = colored ? R.drawable.srcb : R.drawable.srcb_hui;
				break;
			case "tzbank":
				logoId = colored ? R.drawable.tzbank : R.drawable.tzbank_hui;
				break;
			case "uccb":
				logoId = colored ? R.drawable.uccb : R.drawable.uccb_hui;
				break;
			case "wffccb":
				logoId = colored ? R.drawable.wffccb : R.drawable.wffccb_hui;
				break;
			case "whccb":
				logoId = colored ? R.drawable.whccb : R.drawable.whccb_hui;
				break;
			case "wjrcb":
				logoId = colored ? R.drawable.wjrcb : R.drawable.wjrcb_hui;
				break;
			case "wrcb":
				logoId = colored ? R.drawable.wrcb : R.drawable.wrcb_hui;
				break;
			case "wzcb":
				logoId = colored ? R.drawable.wzcb : R.drawable.wzcb_hui;
				break;
			case "yccb":
				logoId = colored ? R.drawable.yccb : R.drawable.yccb_hui;
				break;
			case "ydnsh":
				logoId = colored ? R.drawable.ydnsh : R.drawable.ydnsh_hui;
				break;
			case "zjtlcb":
				logoId = colored ? R.drawable.zjtlcb : R.drawable.zjtlcb_hui;
				break;
			// Unknown codes get the same default drawable whether or not colored is set.
			default:
				logoId = R.drawable.ic_bank_default;
				break;
		}
		return logoId;
	}

	/**
	 * 交换四位日期的前两位与后两位
	 */
	public static String swapMonthYear(String date) {
		// Example: "2512" becomes "1225". Null, empty or input that is not four characters long
		// returns the empty string, not the input.
		String converted = "";
		if (!TextUtils.isEmpty(date) && date.length() == 4) {
			converted = date.substring(2, 4) + date.substring(0, 2);
		}
		return converted;
	}

	/**
	 * 隐藏并返回银行卡号
	 * @param bankCard 银行卡号
	 * @return 如6222411111111111返回622241****1111
	 */
	public static String maskBankCard(String bankCard) {
		// Fallback for null, empty or input shorter than six characters: only the mask is
		// returned.
		String masked = "****";
		if (!TextUtils.isEmpty(bankCard) && bankCard.length() >= 6) {
			// The first six and last four characters are kept and exactly four asterisks go
			// between them, whatever the original length. A 16-digit and a 19-digit number
			// therefore give results of the same length.
			StringBuilder sb = new StringBuilder(bankCard.substring(0, 6));
			sb.append("****");
			// For lengths 6 to 9 the head and tail overlap: "123456" gives "123456****3456".
			sb.append(bankCard.substring(bankCard.length() - 4));
			masked = sb.toString();
		}
		return masked;
	}

}
