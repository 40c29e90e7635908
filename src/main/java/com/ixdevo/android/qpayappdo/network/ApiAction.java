/*
 * Lists the server calls the client can make. Each one pairs a module name and an action name,
 * used to build the request, with a numeric code and the class the JSON reply is parsed into.
 * NetworkManager reads these public fields to encode a request and to tag the result it posts.
 */
package com.ixdevo.android.qpayappdo.network;

import com.ixdevo.android.qpayappdo.bean.OACMDBankBranch;
import com.ixdevo.android.qpayappdo.bean.OACMDBankInfo;
import com.ixdevo.android.qpayappdo.bean.OACMDBaseBean;
import com.ixdevo.android.qpayappdo.bean.OACMDProvinceCity;

public enum ApiAction {
    requestVerifyCode("Verify", "Request_Verify_Code", 1, OACMDBaseBean.class),
    checkVerifyCode("Verify", "Verify_Code", 2, OACMDBaseBean.class),
    retrievePassword("Retrieve_Password", "Retrieve", 3, OACMDBaseBean.class),

    /**
     * The codes jump from 3 to 5. Nothing here depends on the codes being consecutive.
     */
    rigsterPrinceCity("Base_Info", "Query_PC", 5, OACMDProvinceCity.class),
    queryBank("Base_Info", "Query_Bank", 6, OACMDBankInfo.class),
    queryBranchBank("Base_Info", "Query_Branch_Bank", 7, OACMDBankBranch.class);

    public String module;
    public String action;
    public int code;
    /**
     * responseClass is a raw Class handed to Gson. The parsed reply comes back as an Object, and
     * the caller must cast it to this type.
     */
    public Class responseClass;

    private ApiAction(String module, String action, int code, Class clazz) {
        this.module = module;
        this.action = action;
        this.code = code;
        this.responseClass = clazz;
    }

}
