/*
 * Reads province, city and area JSON through FileHelper, parses it with Gson, and flattens it into
 * three nested lists that share indices, then shows an options picker. On confirm it turns the
 * chosen indices back into names and codes and passes them to the callback. cities.get(i) and
 * areas.get(i) belong to provinces.get(i), and areas.get(i).get(j) belongs to
 * cities.get(i).get(j), so each level adds an entry even when it has no children. Parse failures,
 * missing data and exceptions are reported through showError with fixed messages, and the callback
 * may be null.
 */
package com.ixdevo.yishoufu.region;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.bean.PureArea;
import com.ixdevo.android.qpayappdo.bean.PureCity;
import com.ixdevo.android.qpayappdo.bean.PureProvince;
import com.ixdevo.android.qpayappdo.bean.QeuryPCBean;
import com.ixdevo.android.qpayappdo.bean.QeuryPCResultBean;
import com.ixdevo.android.qpayappdo.bean.QueryCityBean;
import com.ixdevo.yishoufu.util.FileHelper;
import com.ixdevo.yishoufu.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;

public class ProvinceUtils {


    public static void showPicker(final Context context, final ProvinceCallback callback) {
        // Final so the selection listener can read them; they are fully filled before the picker
        // is shown.
        final ArrayList<PureProvince> provinces = new ArrayList<PureProvince>();
        final ArrayList<ArrayList<PureCity>> cities = new ArrayList<ArrayList<PureCity>>();
        final ArrayList<ArrayList<ArrayList<PureArea>>> areas = new ArrayList<ArrayList<ArrayList<PureArea>>>();
        try {
            String balanceStr = FileHelper.getInstance(context)
                    .readProvinceData();
            QeuryPCResultBean balanceBean = new Gson().fromJson(
                    balanceStr,QeuryPCResultBean.class);
            // Gson returns null for empty input, which is reported here as missing data.
            if (balanceBean == null) {
                if (callback != null)
                    callback.showError("未获取到省市信息！");
                return;
            }
            ArrayList<QeuryPCBean> mQeuryPCBean = balanceBean.getProvince_city();
            if (mQeuryPCBean == null || mQeuryPCBean.size() < 1) {
                if (callback != null)
                    callback.showError("未获取到省市信息！");
                return;
            }

            for (QeuryPCBean provinceInfo : mQeuryPCBean) {
                provinces.add(new PureProvince(provinceInfo.getProvince_no(),provinceInfo.getProvince_name()));

                //初始化Cities
                final ArrayList<PureCity> CityList = new ArrayList<PureCity>();
                final ArrayList<ArrayList<PureArea>> areaList = new ArrayList<ArrayList<PureArea>>();
                // A province with no cities still gets empty city and area lists, keeping the
                // outer lists aligned with provinces.
                ArrayList<QueryCityBean> mPureCity = provinceInfo.getCity();
                if (mPureCity != null && mPureCity.size() > 0) {
                    for (QueryCityBean city : mPureCity) {
                        CityList.add(new PureCity(city.getCity_no(),city.getCity_name()));
                        // A city with no areas still gets an empty list, so area indices stay
                        // aligned with cities.
                        ArrayList<PureArea> mPureArea = new ArrayList<PureArea>();
                        //初始化areas
                        ArrayList<PureArea> mPureAreas = city.getArea();
                        //添加到mPureArea中
                        if (mPureAreas != null && mPureAreas.size() > 0) {
                            for (PureArea area : mPureAreas) {
                                mPureArea.add(new PureArea(area.getArea_no(), area.getArea_name()));
                            }

                        }
                        //把areas添加到cities的每一个小的ArrayList中
                        areaList.add(mPureArea);
                    }
                }
                //把cities全部添加到list中
                cities.add(CityList);
                // Added in the same pass as cities, so both lists grow in step with provinces.
                areas.add(areaList);
            }
            //三级联动效果
            final OptionsPickerView pvOptions = new OptionsPickerView<PureProvince>(context);
            // Only the first city of the first province decides: three columns if it has areas,
            // otherwise two.
            if (areas.size() > 0 && areas.get(0) != null && areas.get(0).get(0) != null && areas.get(0).get(0).size() > 0)
                pvOptions.setPicker(provinces, cities, areas, true);
            else
                pvOptions.setPicker(provinces, cities, true);
            pvOptions.setTitle("选择城市");
            // Disables wraparound scrolling on all three columns.
            pvOptions.setCyclic(false, false, false);
            //设置默认选中的三级项目
            pvOptions.setSelectOptions(0, 0, 0);
            //监听确定选择按钮
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int province, int city, int district) {
                    String provinceName = "";
                    String provinceNo = "";
                    String cityName = "";
                    String cityNo = "";
                    String areaName = "";
                    String areaNo = "";

                    try {
                        // An index out of range throws IndexOutOfBoundsException, which the catch
                        // below reports as showError.
                        if (provinces.size() > 0 && provinces.get(province) != null) {
                            provinceName = provinces.get(province).getProvince_name();
                            provinceNo = provinces.get(province).getProvince_no();
                        }
                        if (cities.size() > 0 && cities.get(province) != null && cities.get(province).size() > 0 && cities.get(province).get(city) != null) {
                            cityName = cities.get(province).get(city).getCity_name();
                            cityNo = cities.get(province).get(city).getCity_no();
                        }
                        // With a two-column picker or a city without areas, the area strings stay
                        // empty.
                        if (areas.size() > 0 && areas.get(province) != null
                                && areas.get(province).size() > 0 && areas.get(province).get(city) != null
                                && areas.get(province).get(city).size() > 0
                                && areas.get(province).get(city).get(district) != null) {
                            areaName = areas.get(province).get(city).get(district).getArea_name();
                            areaNo = areas.get(province).get(city).get(district).getArea_no();
                        }

                        // Bean getters may return null, so every value is turned into an empty
                        // string before the callback.
                        if (provinceName == null) {
                            provinceName = "";
                        }
                        if (provinceNo == null) {
                            provinceNo = "";
                        }
                        if (cityName == null) {
                            cityName = "";
                        }
                        if (cityNo == null) {
                            cityNo = "";
                        }
                        if (areaName == null) {
                            areaName = "";
                        }
                        if (areaNo == null) {
                            areaNo = "";
                        }
                        if (callback != null) {
                            // Logs all six values joined with no separator, at error level.
                            NetworkLogger.logErrorWithTag("ProvinceUtils", provinceName + provinceNo + cityName + cityNo + areaName + areaNo);
                            callback.onAreaSelected(provinceName, provinceNo, cityName, cityNo, areaName, areaNo);
                        }


                    } catch (Exception e) {
                        // Errors raised while the selection is handled end up here, not in the
                        // outer catch.
                        if (callback != null)
                            callback.showError("请重试1");
                    }


                }
            });

            pvOptions.show();
        } catch (Exception e) {
            if (callback != null)
                callback.showError("请重试2");
        }
    }


    public interface ProvinceCallback {
        void showError(String msg);

        void onAreaSelected(String province, String provinceCode, String city, String cityCode, String area, String areaCode);
    }
}
