/*
 * Binds Java to the native lepos library, which the static block loads. Most members are static
 * native methods; all of them except nativeFunction00000 take an int handle as their first
 * argument, and they return a byte array, a String, an int or nothing. One Device is built
 * eagerly. It gets a shared handle from nativeFunction00000, derives its device handle from that
 * with nativeFunction0, and gives the same shared handle to a com.ixdevo.android.leshua.Device.
 * The setters push values to the native side, and two of them also push to the leshua device.
 * closeDevice releases the two handles in reverse order of creation.
 */
package com.ixdevo.android.lepos;

public class Device {

	static {
		// Static initializers run in textual order, so this block loads the library before the
		// instance field below is built. The constructor calls native methods, so moving that
		// field above this block would make those calls fail with UnsatisfiedLinkError.
		System.loadLibrary("lepos");
	}

	/**
	 * Created during class initialization. If the constructor's native calls throw, the error
	 * surfaces as ExceptionInInitializerError on the first use of Device.
	 */
	private static Device instance = new Device();
	/**
	 * A Java-side copy of the last value given to setMerchantId, and what getMerchantId returns.
	 * It stays null until setMerchantId is first called.
	 */
	private String mMerchantId;

	public String simSerialNumber;
	/**
	 * The handle returned by nativeFunction0. The instance methods pass it as the first argument
	 * to every native call they make.
	 */
	private int device;

	/**
	 * Called once, in the constructor, with the shared handle. Its int result becomes the device
	 * field.
	 */
	public static native int nativeFunction0(int shareAppDataHandel);

	/**
	 * The first native call the constructor makes. Its result is the shared handle that
	 * nativeFunction0, the leshua device and nativeFunction00001 all receive.
	 */
	public static native int nativeFunction00000();

	/**
	 * closeDevice calls this last, with the shared handle, after the device handle has already
	 * been passed to nativeFunction1.
	 */
	public static native void nativeFunction00001(int shareAppDataHandel);

	/**
	 * closeDevice calls this first, with the device field.
	 */
	public static native void nativeFunction1(int deviceHandler);

	public static native void nativeFunction10(int deviceHandler, String userID);

	public static native byte[] nativeFunction1000(int deviceHandler);

    public static native byte[] nativeFunction10000(int deviceHandler,
                                                    String mobile, String deviceID);

	public static native byte[] nativeFunction10001(int deviceHandler, String licence, boolean readFileStatusBool);

	public static native byte[] nativeFunction10002(int deviceHandler);

	public static native byte[] nativeFunction10003(int deviceHandler, String merchantID, String mobile, String operatorID,
                                                    String orderRet, String termID, String sessionID, String apiVersion, int iInternalID);

	public static native byte[] nativeFunction10004(int deviceHandler);

	public static native byte[] nativeFunction10005(int deviceHandler, String sn, int iMerchantInfoStyle, String csCompany, String csPrintStyle,
                                                    String mPrintPos, String csPrinterType, String csScanSlotPosition, String csMsrOrICBC, String csPinpadType, String SSN,
                                                    String bmpurl, int iQuickSuperPos, int iOnline, int nSupportPinPad);

	public static native byte[] nativeFunction10006(int deviceHandler);

	public static native byte[] nativeFunction10007(int deviceHandler, String mobile, String status, String pagenum, String pagesize, String prompt,
                                                     String operatorID, String appVer, String deviceID, String mobileSN, int internalID);

	public static native byte[] nativeFunction10008(int deviceHandler);

	public static native byte[] nativeFunction10009(int deviceHandler, String mobile, String siteID, String termID, String password);

	public static native byte[] nativeFunction1001(int deviceHandler, String number, String PIN);

	public static native byte[] nativeFunction1002(int deviceHandler);

	public static native byte[] nativeFunction1003(int deviceHandler);

	public static native byte[] nativeFunction1004(int deviceHandler);

	public static native byte[] nativeFunction1005(int deviceHandler, String legalName, String legalPID);

	public static native byte[] nativeFunction1006(int deviceHandler);

	public static native byte[] nativeFunction1007(int deviceHandler, String type, String memo, String fType);

	public static native byte[] nativeFunction1008(int deviceHandler);

	public static native byte[] nativeFunction1009(int deviceHandler, String merchantID, int bankIndex$, String bankCardNumber, String accountName,
                                                   String storeName, String attPrintCount, String appVer, int iInternalID, int iAuthratation_id);

	public static native byte[] nativeFunction1010(int deviceHandler);

	public static native byte[] nativeFunction1011(int deviceHandler, String client_ip, String businessID, String termID, String siteID, String
            shopType, String sweepPayType);

	public static native byte[] nativeFunction1012(int deviceHandler);

	public static native byte[] nativeFunction1013(int deviceHandler, String licence, String name, String mobile, int committed);

    /**
     * An overload of the four-argument form above with an extra int. Overloaded natives share one
     * JNI short name, so the library has to bind each overload separately, either through the long
     * JNI name that encodes the argument types or through native registration.
     */
    public static native byte[] nativeFunction1013(int deviceHandler, String licence, String name, String mobile, int committed, int payWay);

	public static native byte[] nativeFunction1014(int deviceHandler);

	public static native byte[] nativeFunction1015(int deviceHandler, String licence, String address, String serviceWay);

	public static native byte[] nativeFunction1016(int deviceHandler);

	public static native byte[] nativeFunction1017(int deviceHandler, String licence, String accountName, String accountNum);

	/**
	 * An overload that adds an int to the three-string form. As with the other overloads, each
	 * signature needs its own native binding.
	 */
	public static native byte[] nativeFunction1017(int deviceHandler, String licence, String accountName, String accountNum, int accountType);

	public static native byte[] nativeFunction1018(int deviceHandler);

	public static native byte[] nativeFunction1019(int deviceHandler, String creditName, String creditID, String creditKahao);

	public static native byte[] nativeFunction1020(int deviceHandler);

	public static native byte[] nativeFunction1021(int deviceHandler, String sn, int iMerchantInfoStyle, String csCompany, String csPrintStyle,
                                                    String mPrintPos, String csPrinterType, String csScanSlotPosition, int iQuickSuperPos, int iOnline);

	public static native byte[] nativeFunction1022(int deviceHandler, String merchantId, String mobile, String licence, String termId, String
            password);

	public static native byte[] nativeFunction1023(int deviceHandler, String sn, int iMerchantInfoStyle, String csCompany, String csPrintStyle,
                                                    String mPrintPos, String csPrinterType, String csScanSlotPosition, String csMsrOrICBC, String csPinpadType,
                                                    int iQuickSuperPos, int iOnline);

	public static native byte[] nativeFunction1024(int deviceHandler);

	public static native byte[] nativeFunction1025(int deviceHandler, String merchantID, String code, String bankID, String bankName);

	public static native byte[] nativeFunction1026(int deviceHandler, String merchantID, String code, String status, String fromDate, String toDate, String pageNum,
                                                   String pageSize);

	public static native byte[] nativeFunction1027(int deviceHandler);

	public static native byte[] nativeFunction1028(int deviceHandler, String enterRecharge, String mobileSN, String appVer);

	public static native byte[] nativeFunction1029(int deviceHandler);

	public static native int nativeFunction103(int deviceHandler, byte[] MACLicense);

	public static native byte[] nativeFunction1030(int deviceHandler, String name, String ID, String enterID, String bankCard, String city,
                                                    String bankName, String appVersion, String mobileSN, String vCode);

	/**
	 * setUserName is the only shown caller, and it passes its userName argument here.
	 */
	public static native void nativeFunction105(int deviceHandler, String tempLicence);

    public static native byte[] nativeFunction1052(int appDataHandel);

    public static native byte[] nativeFunction1053(int appDataHandel, String cardID, String cardKey, String cardSerial, String terminalId, int updateType);

    public static native byte[] nativeFunction1054(int appDataHandel);

	/**
	 * setSessionID forwards here unchanged. Unlike setAppType and setUserName, nothing is sent to
	 * the leshua device.
	 */
	public static native void nativeFunction106(int deviceHandler, String sessionID);

	public static native byte[] nativeFunction1073(int deviceHandler, String enterNum, String mobileSN);

	public static native byte[] nativeFunction1055(int appDataHandel, String reginToken, String regcode, String storeName, String cs_basaddr, String
            provenceID, String addrbyuser, String cityid, String townid, String certiNumb, String operatorID, String mobileSN);

    public static native byte[] nativeFunction1056(int appDataHandel);

    public static native byte[] nativeFunction1057(int appDataHandel, String terminalId);

    public static native byte[] nativeFunction1058(int appDataHandel);

    public static native byte[] nativeFunction1059(int deviceHandler, String order, int unHandel, String clientIp, String merchent, String terminalId,
                                                   String merchantDate, String merchantSN, String amount, int payType, int transactionType, String subTerminalID, String scanStr, String mobileSN, int iInternalID);

	public static native byte[] nativeFunction1060(int deviceHandler);

	public static native byte[] nativeFunction1062(int appDataHandel);

	public static native byte[] nativeFunction1061(int appDataHandel);


	public static native byte[] nativeFunction1063(int deviceHandler, String riskID);

	public static native byte[] nativeFunction1065(int deviceHandler, String bankID);

	public static native byte[] nativeFunction1066(int deviceHandler);

	public static native byte[] nativeFunction1067(int deviceHandler);

	public static native byte[] nativeFunction1068(int deviceHandler);

	public static native byte[] nativeFunction1069(int deviceHandler, String mobile, String mobileSN);

	public static native byte[] nativeFunction1070(int deviceHandler);
	
	public static native byte[] nativeFunction1071(int deviceHandler, String id, int payType, String dynamicId, String merchantSn, String
            subTerminalID, String mobileSn);

	public static native byte[] nativeFunction1072(int deviceHandler);
	
	public static native byte[] nativeFunction1064(int deviceHandler);

	public static native String nativeFunction11(int diviceHandler);

	public static native void nativeFunction12(int deviceHandler, int flags);

	public static native byte[] nativeFunction127(int appDataHandel);

    public static native byte[] nativeFunction128(int appDataHandel, String mainbodyID);

	public static native int nativeFunction13(int diviceHandler);

	public static native void nativeFunction14(int deviceHandler, String description);

	public static native String nativeFunction15(int appDataHandel);

	public static native byte[] nativeFunction190(int diviceHandler);
	
	public static native byte[] nativeFunction191(int diviceHandler,String merchantSN,String mobile);

	public static native byte[] nativeFunction2(int diviceHandler);

	public static native byte[] nativeFunction2000(int diviceHandler);
	public static native byte[] nativeFunction20000(int diviceHandler);
	public static native byte[] nativeFunction20001(int diviceHandler, String code);
	public static native byte[] nativeFunction20002(int diviceHandler, String code);
	public static native byte[] nativeFunction2001(int diviceHandler, String status);
	public static native byte[] nativeFunction2002(int deviceHandler);
	public static native byte[] nativeFunction2003(int diviceHandler, String mobile);
	public static native byte[] nativeFunction2004(int diviceHandler);
	public static native byte[] nativeFunction2005(int diviceHandler, int status);
	public static native byte[] nativeFunction2006(int diviceHandler);
	public static native byte[] nativeFunction2007(int diviceHandler);
	public static native byte[] nativeFunction2008(int diviceHandler);

	public static native byte[] nativeFunction2009(int diviceHandler, int needServiceFee, int accountType, String bankName, String amount);
	public static native byte[] nativeFunction2010(int diviceHandler);
	public static native byte[] nativeFunction2011(int diviceHandler, String type, String DynamicId);
	public static native byte[] nativeFunction2012(int diviceHandler);
	public static native byte[] nativeFunction2013(int diviceHandler, String month, String type, String DynamicId);
	public static native byte[] nativeFunction2014(int diviceHandler);
	public static native byte[] nativeFunction2015(int diviceHandler, String month, String type, String DynamicId);
	public static native byte[] nativeFunction2016(int diviceHandler);
	public static native byte[] nativeFunction2017(int diviceHandler, String type, String DynamicId);
	public static native byte[] nativeFunction2018(int diviceHandler);
	public static native byte[] nativeFunction2019(int diviceHandler, String numb);// 功能号2019
	public static native byte[] nativeFunction2020(int diviceHandler);
	public static native byte[] nativeFunction2021(int diviceHandler);
	public static native byte[] nativeFunction2022(int diviceHandler);
	public static native byte[] nativeFunction2023(int diviceHandler, String limit, String time);
	public static native byte[] nativeFunction2024(int diviceHandler);
	public static native byte[] nativeFunction2025(int diviceHandler, String name, String idNum, String bankNum, int accountType, String mainbodyID);
	public static native byte[] nativeFunction2026(int diviceHandler);
	public static native byte[] nativeFunction2027(int diviceHandler);
	public static native byte[] nativeFunction2028(int diviceHandler, String balance, String duration);
	public static native byte[] nativeFunction2029(int diviceHandler, int bankIndex, String bankName, String bankId);
	public static native byte[] nativeFunction2030(int diviceHandler);
	public static native byte[] nativeFunction2031(int diviceHandler, int moneyType, String amount, String securityPassword, String mainbodyID);
	public static native byte[] nativeFunction2034(int diviceHandler);
	public static native byte[] nativeFunction2035(int diviceHandler, String mainbodyID, String nickName, int bindWay);
	public static native byte[] nativeFunction2036(int diviceHandler);
	public static native byte[] nativeFunction2037(int diviceHandler, int page, int moneyType, String startTime, String endTime, String mainbodyID);
	public static native byte[] nativeFunction2038(int diviceHandler);
	public static native byte[] nativeFunction2039(int diviceHandler, String mainbodyID);
	public static native byte[] nativeFunction2040(int diviceHandler);
	public static native byte[] nativeFunction2041(int diviceHandler, String password, String micid);
	public static native byte[] nativeFunction2222(int diviceHandler);
	public static native byte[] nativeFunction2223(int diviceHandler);
	/**
	 * Shares its name with the handle-only nativeFunction2223 above. Java picks the overload by
	 * argument list, so a call with just the handle never reaches this form.
	 */
	public static native byte[] nativeFunction2223(int diviceHandler, String merchantID, String mobile, String operatorID,
													String orderRet, String termID, String sessionID, String apiVersion, int iInternalID);
	public static native byte[] nativeFunction2225(int diviceHandler);
	public static native byte[] nativeFunction2226(int diviceHandler);
	public static native byte[] nativeFunction2227(int diviceHandler);
	public static native byte[] nativeFunction2228(int diviceHandler);
	public static native byte[] nativeFunction2229(int diviceHandler);
	public static native byte[] nativeFunction2230(int diviceHandler);
	public static native byte[] nativeFunction2231(int diviceHandler);
	public static native byte[] nativeFunction2232(int diviceHandler);
	public static native byte[] nativeFunction2233(int diviceHandler);
	public static native byte[] nativeFunction2234(int diviceHandler, String merchantID, String mobile, String mobileSN, String appVersion);
	public static native byte[] nativeFunction2235(int diviceHandler, String merchantID, String mobile, String mobileSN);
	public static native byte[] nativeFunction2236(int diviceHandler, String merchantID, String mobile, String termID,
													String sessionID, String appVersion, String mobileSN);
	public static native byte[] nativeFunction2237(int diviceHandler, String merchantID, String mobile, String operatorID,
													String termID, String sessionID, String appVersion, String mobileSN);
	public static native byte[] nativeFunction2238(int diviceHandler, String merchantID, String mobile, String operatorID,
													String termID, String appVersion, String mobileSN, int payType, String mainbodyID);
	public static native byte[] nativeFunction2239(int diviceHandler, String merchantID, String mobile, String termID,
													String sessionID, String appVersion, String mobileSN);
	public static native byte[] nativeFunction2240(int diviceHandler, String merchantID, String mobile, String termID,
													String appVersion, String mobileSN);
	public static native byte[] nativeFunction2241(int diviceHandler, String merchantID, String mobile, String appVersion,
													String mobileSN, int payType, String mainbodyID);

	public static native byte[] nativeFunction3(int diviceHandler, String key, int type, String value);

	public static native byte[] nativeFunction30000(int diviceHandler);
	public static native byte[] nativeFunction30001(int diviceHandler, String newCode);
	public static native byte[] nativeFunction3012(int diviceHandler);
	public static native byte[] nativeFunction3013(int diviceHandler, String operCode, String termID, String mobileSN );
	public static native byte[] nativeFunction3015(int diviceHandler);
	public static native byte[] nativeFunction3022(int appDataHandel);

	public static native byte[] nativeFunction3020(int diviceHandler);
	public static native byte[] nativeFunction3021(int diviceHandler, String code, String name, String seqNoStr, String tid, String appVersion, String mobileSN);

	public static native byte[] nativeFunction3023(int diviceHandler, String bmNumb,
													String transactionId, String failureReason,
													String amount, String time,
													String payaway, String detailedList,
													int detailed);

	/**
	 * setAppType calls this with the device field before it forwards the same value to the leshua
	 * device.
	 */
	public static native void nativeFunction32(int deviceHandler, int AppType);

	public static native void nativeFunction38(int diviceHandler, String destination);

	public static native String nativeFunction39(int deviceHandler);

	public static native void nativeFunction4(int diviceHandler, int flag, int memtag, int movetag);

	public static native void nativeFunction40(int diviceHandler, String fileName);

	public static native String nativeFunction41(int deviceHandler);

	public static native void nativeFunction42(int diviceHandler, String description);

	public static native String nativeFunction43(int deviceHandler);

	public static native void nativeFunction46(int diviceHandler, String tempFaceCode);

	public static native void nativeFunction5(int deviceHandler, String merchantId);

    public static native void nativeFunction52(int diviceHandler, String tempReferenceID);

	public static native String nativeFunction53(int deviceHandler);

	public static native void nativeFunction54(int diviceHandler, String pinpadType);

	public static native String nativeFunction55(int deviceHandler);

	public static native void nativeFunction56(int diviceHandler, String mobile);

	public static native String nativeFunction57(int deviceHandler);

	public static native byte[] nativeFunction59(int deviceHandler,
                                                  byte[] CiphertextTrackDataBuffer, byte[] ExpiredBuffer);

	public static native void nativeFunction6(int deviceHandler, int appType);
	
	public static native byte[] nativeFunction60(int deviceHandler,
                                                  byte[] MACData, byte[] PSAMResponse, byte[] organizationIRC);

	public static native byte[] nativeFunction61(int deviceHandler, byte[] sValue,
                                                  byte[] masterSessionKey, byte[] newMasterSessionKey,
                                                  byte[] newPIK);
	public static native int nativeFunction66(int deviceHandler);

	public static native byte[] nativeFunction67(int diviceHandler);

	/**
	 * The last parameter is declared as Object, so the compiler accepts any reference here. The
	 * native side receives a plain jobject and must check its actual type itself.
	 */
	public static native byte[] nativeFunction68(int diviceHandler,
                                                  String sIRC, String sMobile, Object sData);

	public static native void nativeFunction7(int deviceHandler, int flagPan);

	public static native byte[] nativeFunction71(int diviceHandler);

	public static native byte[] nativeFunction72(int diviceHandler);
	
	public static native void nativeFunction8(int deviceHandler, int alg);

	public static native byte[] nativeFunction82(int appDataHandel);

	public static native byte[] nativeFunction83(int deviceHandler);

	public static native byte[] nativeFunction84(int diviceHandler);

	public static native byte[] nativeFunction85(int diviceHandler);

	public static native int nativeFunction9(int deviceHandler);

	/**
	 * Built in the constructor from the same shared handle as the device field, so both objects
	 * work from one native data handle. It is only null before the constructor finishes.
	 */
	private com.ixdevo.android.leshua.Device leshuaDevice = null;
	/**
	 * Stays in a field so that closeDevice can pass it to nativeFunction00001 once the device
	 * handle has been closed.
	 */
	private int shareAppData;

	/**
	 * The shared handle is obtained first because both nativeFunction0 and the leshua Device
	 * constructor take it as input.
	 */
	private Device() {
		shareAppData = Device.nativeFunction00000();
		this.device = Device.nativeFunction0(shareAppData);
		this.leshuaDevice = new com.ixdevo.android.leshua.Device(shareAppData);
	}

	/**
	 * Because instance is assigned during class initialization, this normally returns the existing
	 * object at once. The lock is taken only in the branch where instance is null.
	 */
	public static Device getInstance() {
		if (instance == null) {
			synchronized (Device.class) {
				instance = new Device();
			}
		}
		return instance;
	}

	/**
	 * Closes the device handle before the shared handle it was derived from. The fields and
	 * instance are left unchanged, so getInstance still returns this object, still holding the
	 * closed handle values.
	 */
	public void closeDevice() {
		Device.nativeFunction1(this.device);
		Device.nativeFunction00001(shareAppData);
	}

	/**
	 * The returned int is the handle to pass as the first argument to the static native methods
	 * that take a device handle.
	 */
	public int getDevice() {
		return this.device;
	}

	public com.ixdevo.android.leshua.Device getLeShuaDevice() {
		return this.leshuaDevice;
	}
	
	public String getMerchantId() {
		return mMerchantId;
	}

	/**
	 * Sends the app type to the native side, then to the leshua device, so both hold the same
	 * value.
	 */
	public void setAppType(int appType) {
		Device.nativeFunction32(this.device, appType);
		this.leshuaDevice.setAppType(appType);
	}

	/**
	 * The native call runs first. If it throws, mMerchantId keeps its previous value.
	 */
	public void setMerchantId(String LoginId) {
		Device.nativeFunction107(this.device, LoginId);
		mMerchantId = LoginId;
	}

	/**
	 * setMerchantId calls this with the device field and the same string it then stores in
	 * mMerchantId.
	 */
	public static native void nativeFunction107(int deviceHandler, String LoginId);

	public void setSessionID(String sessionID) {
		Device.nativeFunction106(this.device, sessionID);
	}

	/**
	 * The user name goes to nativeFunction105 on this device first, then to the leshua device.
	 */
	public void setUserName(String userName) {
		Device.nativeFunction105(this.device, userName);
		this.leshuaDevice.setUserName(userName);
	}

}
