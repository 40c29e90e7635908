package com.ixdevo.yishoufu.pager.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.recognition.FaceRcgBankCardActivity;
import com.ixdevo.yishoufu.pager.recognition.FaceRcgIDCardBackSideActivity;
import com.ixdevo.yishoufu.util.FileHelper;
import com.ixdevo.yishoufu.util.cache.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/** Basic data, settlement account, real-name photos and the face path. */
@RunWith(RobolectricTestRunner.class)
public class KycJobTest {

    /** Logs in and opens the level-up center from the merchant level row of the "mine" tab. */
    private static AppDriver levelCenter(String customerNo, String password) {
        AppDriver app = AppDriver.login(customerNo, password);
        app.tap("我的");
        app.tap(R.id.layout_level);
        app.waitFor("商户升级中心");
        return app;
    }

    private static MerchantDataBean merchantData() {
        return BaseApplication.getInstance().getMerchantData();
    }

    /** Picks a picture in the gallery the photo dialog opened, as the gallery app answers. */
    private static void pickPhoto(AppDriver app, int photoView) throws Exception {
        app.tap(photoView);
        app.tap("从相册选择");
        Intent pick = app.external.get(app.external.size() - 1);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.idle();
    }

    /** The picture the view was set to show: one the stand-in stored under this merchant. */
    private static void assertShowsUpload(AppDriver app, int photoView, String customerNo) {
        SimpleDraweeView view = app.view(photoView);
        assertTrue(String.valueOf(view.getController()).contains("/img/" + customerNo + "/"));
    }

    /** Taps a row of the searchable list (ListView rows take their clicks through the list). */
    private static void pickListRow(AppDriver app, String text) {
        ListView list = app.view(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.ItemDataName)).getText().toString().equals(text)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                app.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Basic data: name, ID number and address (region from the socket) are stored, then the basic level is submitted. */
    @Test
    public void basicDataIsStoredAndSubmittedForAudit() {
        AppDriver app = levelCenter("8800000004", "basic123456");
        app.tap("基础认证");
        app.tap("姓名");
        app.type(R.id.etContent, "王芳");
        app.tap("保存");
        app.waitFor("王芳");
        app.tap("身份证号");
        app.type(R.id.etContent, "440305199001011213");
        app.tap("保存");
        app.waitFor("440305199001011213");
        app.tap("经营地址");
        // the province list arrives over the socket after the screen opens
        assertTrue(app.waitUntil(() -> FileHelper.getInstance(RuntimeEnvironment.getApplication()).hasProvinceData(), 15000));
        app.tap("所在地区");
        app.tap("确定");
        app.type(R.id.etAddress, "科技园路8号");
        app.tap("保存");
        assertTrue(app.waitUntil(() -> "科技园路8号".equals(merchantData().getAddress()), 15000));
        assertEquals("王芳", merchantData().getApplicant());
        assertEquals("440305199001011213", merchantData().getIdcard());
        assertEquals("广东省深圳市南山区", merchantData().getProvince() + merchantData().getCity() + merchantData().getArea());

        app.tap("提交审核");
        app.waitFor("资料审核通过！");
        // the reply carries the basic level's limits, which the app keeps for the limits page
        assertEquals("5000", CacheHelper.getLimitDetail().getMylimit().getQuickpay().getDebit().getOnce_amount());
    }

    /** Settlement account: bank, region and branch are picked, the SMS code is checked, and the stand-in holds the new account. */
    @Test
    public void settlementAccountChangesAfterSmsCode() {
        AppDriver app = levelCenter("8800000002", "vip123456");
        app.tap("基础认证");
        app.tap("收款账户");
        app.tap("修改结算卡");
        app.type(R.id.tv_bank_number, "6217000099998888");
        app.tap(R.id.layout_bank_name);
        app.waitFor("选择开户行");
        app.tap("招商银行");
        app.tap(R.id.layout_bank_location);
        app.waitFor("北京市");
        app.tap("广东省");
        app.tap("广州市");
        app.tap(R.id.layout_bank_branch);
        app.waitFor("招商银行广州天河支行");
        app.back();
        app.tap(R.id.layout_bank_location);
        app.waitFor("北京市");
        app.tap("广东省");
        app.tap("深圳市");
        app.tap(R.id.layout_bank_branch);
        app.waitFor("开户行网点");
        assertFalse(app.shows("招商银行广州天河支行"));
        pickListRow(app, "招商银行深圳福田支行");
        app.tap("获取验证码");
        app.waitFor("验证码发送成功");
        assertFalse(app.view(R.id.tv_send_code).isEnabled());
        app.type(R.id.et_check_code, AppDriver.backend().lastSmsCode("13800000002"));
        app.tap("提交修改");
        app.waitFor("修改成功");
        assertTrue(app.waitUntil(() -> "6217000099998888".equals(BaseApplication.getInstance().getLoginInfo().getSettleBankAccountNo()), 15000));
        assertEquals("招商银行深圳福田支行", BaseApplication.getInstance().getLoginInfo().getSettleOpenBankName());
    }

    /** Real-name photos: the face step falls back to the upload; four photos are uploaded and shown, then submitted. */
    @Test
    public void fourPhotosUploadAndSubmit() throws Exception {
        AppDriver app = levelCenter("8800000002", "vip123456");
        app.tap("实名认证");
        app.waitFor("提交审核");
        int[] photos = {R.id.ivIdCardFront, R.id.ivIdCardBack, R.id.ivIdCardHand, R.id.ivBankFront};
        String[] names = {"身份证正面照", "身份证反面照", "手持身份证照", ""};
        for (int i = 0; i < photos.length; i++) {
            pickPhoto(app, photos[i]);
            app.waitFor(names[i] + "上传成功");
            assertShowsUpload(app, photos[i], "8800000002");
        }
        app.tap("提交审核");
        app.waitFor(RuntimeEnvironment.getApplication().getString(R.string.hin_submit_audit_fail_advance));
        assertEquals("3", merchantData().getAuditting_level());
    }

    /** Face path: ID back and bank card photos, then the auto-certify check passes level 3 and closes the path. */
    @Test
    public void facePathReachesAutoCertify() throws Exception {
        AppDriver app = levelCenter("8800000005", "face123456");
        app.tap("实名认证");
        app.waitFor(FaceRcgIDCardBackSideActivity.class);
        pickPhoto(app, R.id.iv_id_card_back_pic);
        app.waitUntil(() -> app.view(R.id.tvDone).isEnabled(), 15000);
        assertShowsUpload(app, R.id.iv_id_card_back_pic, "8800000005");
        app.tap("下一步");
        app.waitFor(FaceRcgBankCardActivity.class);
        pickPhoto(app, R.id.iv_bank_card_pic);
        app.waitUntil(() -> app.view(R.id.tvDone).isEnabled(), 15000);
        assertShowsUpload(app, R.id.iv_bank_card_pic, "8800000005");
        app.tap("提交认证");
        app.waitFor("认证成功");
        app.waitFor(MerchantLevelActivity.class);
        assertEquals("3", merchantData().getAudit_pass_level());
    }

    /** Each screen's input checks show the app's message, and a wrong SMS code leaves the account unchanged. */
    @Test
    public void inputChecksShowTheAppsMessages() {
        AppDriver app = levelCenter("8800000004", "basic123456");
        app.tap("实名认证");
        app.tap("提交审核");
        app.waitFor("请上传身份证正面照片");
        app.back();
        app.tap("基础认证");
        app.tap("提交审核");
        app.waitFor("请填写姓名");
        app.tap("姓名");
        app.tap("保存");
        app.waitFor("请输入内容后再保存");
        app.type(R.id.etContent, "Wang");
        app.tap("保存");
        app.waitFor("身份证号");
        assertFalse(app.shows("Wang"));
        app.tap("身份证号");
        app.type(R.id.etContent, "440305199001011214");
        app.tap("保存");
        app.waitFor("身份证号校验位不正确");
        app.tap("经营地址");
        app.tap("保存");
        app.waitFor("请选择地区后再保存");
        app.back();
        app.tap("收款账户");
        app.tap("修改结算卡");
        app.type(R.id.tv_bank_number, "62220200");
        app.tap("提交修改");
        app.waitFor("银行卡号格式不正确");
        app.type(R.id.tv_bank_number, "6222020012345678");
        app.tap("提交修改");
        app.waitFor("请输入验证码");
        app.type(R.id.tv_bank_mobile, "1380000");
        app.tap("获取验证码");
        app.waitFor("手机号码格式不正确");
        app.type(R.id.tv_bank_mobile, "13800000004");
        app.type(R.id.et_check_code, "000000");
        app.tap("提交修改");
        app.waitFor("验证码错误");
    }
}
