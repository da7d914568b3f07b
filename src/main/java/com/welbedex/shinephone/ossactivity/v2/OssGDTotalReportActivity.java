/*
 * Shows one of six editable service report forms, chosen by the integer serviceType extra, and
 * hands the filled form back to the caller as JSON. onCreate reads the extras first. initString
 * then picks a row table of title, tag and optional hint, and when a saved JSON report arrives it
 * parses it into the matching bean and builds a prefilled row list. initRecyclerView turns the
 * table into blank rows, gives them to the adapter and swaps in the prefilled list when one
 * exists. Saving checks the required rows, maps row contents by index back into the same bean type
 * through getBeanJson, and returns the result with RESULT_OK.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv2.OssGDTotalReportAdapter;
import com.welbedex.shinephone.bean.ossv2.OssGDReportFixBean;
import com.welbedex.shinephone.bean.ossv2.OssGDReportInstallBean;
import com.welbedex.shinephone.bean.ossv2.OssGDReportOtherBean;
import com.welbedex.shinephone.bean.ossv2.OssGDReportServiceBean;
import com.welbedex.shinephone.bean.ossv2.OssGDReportTrainBean;
import com.welbedex.shinephone.bean.ossv2.OssGDTotalReportBean;
import com.welbedex.shinephone.ossactivity.OssGDDeticalActivity;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Three places share the same row order: the table in initString, the values arrays built from
 * parsed beans, and the index-based setters in getBeanJson. Inserting or moving a row in one of
 * them means changing all three in step.
 */
public class OssGDTotalReportActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String mTitle;
    /**
     * Selects the form. Values 1 to 6 are handled. 0, the default when the extra is missing, or
     * any other value leaves mStrings and mTitle null, so the form shows no rows and getBeanJson
     * returns an empty string.
     */
    private int serviceType=0;
    /**
     * Saved report JSON passed in by the caller; when it is empty, no prefilled rows are built.
     */
    private String serviceReport;
    /**
     * One entry per form field: element 0 is the title and element 1 the tag, "0" or "1". Tag "1"
     * entries also carry a hint text as element 2.
     */
    private String[][] mStrings;
    private OssGDTotalReportAdapter mAdapter;
    /**
     * Rows handed to the adapter; checkDatasEmpty and getBeanJson read the content of these beans
     * by index.
     */
    private List<OssGDTotalReportBean> mList;
    /**
     * Prefilled rows built from serviceReport; it stays null when there is no report or the type
     * is outside 1 to 6.
     */
    private List<OssGDTotalReportBean> newList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gdtotal_report);
        // Binding must come before initHeaderView and initRecyclerView, which use headerView and
        // mRecyclerView.
        ButterKnife.bind(this);
        // The call order matters. initString reads the serviceType and serviceReport set by
        // initIntent, initHeaderView shows the mTitle chosen by initString, and initRecyclerView
        // needs mStrings and newList.
        initIntent();
        initString();
        initHeaderView();
        initRecyclerView();
    }

    private void initHeaderView() {
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // JSON.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header text action and the footer button both go through save.
        setHeaderTvTitle(headerView, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        setHeaderTitle(headerView, mTitle);
    }

    /**
     * Returns the form only when every required row has content; otherwise it shows a toast and
     * the screen stays open.
     */
    private void save(){
        if (checkDatasEmpty()){
            toast(R.string.all_blank);
        }else {
            // The intent only carries the result back to the caller under the key "json"; no
            // activity is started from it.
            Intent intent=new Intent(mContext,OssGDDeticalActivity.class);
            String json = getBeanJson();
            intent.putExtra("json",json);
            setResult(RESULT_OK,intent);
            LogUtil.i(mList.toString());
            finish();
        }
    }
    private void initIntent() {
        Intent mIntent=getIntent();
        // A missing extra gives 0, which matches no form in initString.
        serviceType = mIntent.getIntExtra("serviceType", 0);
        serviceReport = mIntent.getStringExtra("json");
    }

    /**
     * Returns true at the first required row whose content is null or empty, otherwise false.
     * Example: serviceType 2 with row 1 empty and all other rows filled returns false, because
     * checkIsNeed exempts that row. The edit fields are made non-focusable before the scan and
     * focusable again on both return paths.
     */
    public boolean checkDatasEmpty(){
        boolean isEmpty=false;
        setAllEtFocus(false);
        for (int i = 0; i < mList.size(); i++) {
            OssGDTotalReportBean bean=mList.get(i);
            // An empty optional row does not end the scan; only a required empty row returns
            // early.
            if (TextUtils.isEmpty(bean.getContent()) && checkIsNeed(i)){
                isEmpty=true;
                setAllEtFocus(true);
                return isEmpty;
            }else {
                isEmpty=false;
            }
        }
        setAllEtFocus(true);
        return isEmpty;
    }

    /**
     * Only the second row, index 1, of form type 2 is optional; every other row of every form is
     * required.
     */
    public boolean checkIsNeed(int pos){
        if (serviceType==2 && pos==1){
            return false;
        }
        return true;
    }
    /**
     * Looks up the content EditText for each row position. Positions for which the adapter returns
     * no view are skipped, so only rows it can resolve are changed. With true, each found field
     * becomes focusable again and requests focus in turn.
     */
    public void setAllEtFocus(boolean flag){
        for (int i = 0; i < mList.size(); i++) {
            EditText et = (EditText) mAdapter.getViewByPosition(mRecyclerView, i, R.id.etContent);
            if (et!=null){
                if (flag){
                    et.setFocusable(true);
                    et.setFocusableInTouchMode(true);
                    et.requestFocus();
                }else {
                    et.setFocusable(flag);
                }
            }
        }
    }
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // initData must run before the adapter is created, so the adapter starts with the blank
        // rows for this form.
        initData();
        mAdapter = new OssGDTotalReportAdapter(mList);
        // The footer layout holds the save button. It is inflated against the RecyclerView but not
        // attached, leaving addFooterView to place it.
        View footView= LayoutInflater.from(mContext).inflate(R.layout.item_placehold,mRecyclerView,false);
        Button btnSave=footView.findViewById(R.id.btnSave);
        mAdapter.addFooterView(footView);
        mRecyclerView.setAdapter(mAdapter);
        // Prefilled rows replace the blank ones after the adapter is attached. newList uses the
        // same titles, tags and hints as initData, plus content.
        if (newList != null){
            mAdapter.replaceData(newList);
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }
    /**
     * Builds one blank row per mStrings entry, in table order. Tag "0" gives type 0. Tag "1" gives
     * type 1 and the hint from element 2. Any other tag leaves the type at the bean default. With
     * mStrings null the list is empty.
     */
    public void initData(){
        mList=new ArrayList<>();
        if (mStrings != null){
            int len = mStrings.length;
            for (int i = 0; i < len; i++) {
                String[] strings = mStrings[i];
                OssGDTotalReportBean bean=new OssGDTotalReportBean();
                String tag = strings[1];
                bean.setTitle(strings[0]);
                if ("0".equals(tag)){
                    bean.setType(0);
                }else if ("1".equals(tag)){
                    bean.setType(1);
                    bean.setHintText(strings[2]);
                }
                mList.add(bean);
            }
        }
    }
    private void initString() {
        // Each case sets a row table and the title. Cases 1 and 6 use identical tables, and both
        // read and write OssGDReportFixBean.
        switch (serviceType) {
            case 1 :
                mStrings = new String[][]{
                        {"项目名称", "0"},
                        {"产品型号", "0"},
                        {"安装或第一次开机年月", "0"},
                        {"产品SN号", "0"},
                        {"软件版本号", "0"},
                        {"客户公司名称", "0"},
                        {"联系人员", "0"},
                        {"联系电话", "0"},
                        {"故障描述", "1",""},
                        {"处理方法", "1",""},
                        {"更换配件", "1",""},
                        {"维修结论", "1",""},
                };
                mTitle="现场维修服务报告";
                break;
            case 2:
                mStrings = new String[][]{
                        {"项目名称", "0"},
                        {"合同编号", "0"},
                        {"产品型号", "0"},
                        {"产品数量", "0"},
                        {"产品SN号", "0"},
                        {"软件版本号", "0"},
                        {"客户公司名称", "0"},
                        {"联系人员", "0"},
                        {"联系电话", "0"},
                        {"维修结论", "1",""},
                };
                mTitle="安装调试报告";
                break;
            case 3:
                mStrings = new String[][]{
                        {"客户名称", "0"},
                        {"培训地址", "0"},
                        {"客户联系人", "0"},
                        {"客户联系电话", "0"},
                        {"产品系列", "0"},
                        {"现场培训工程师", "0"},
                        {"培训日期", "0"},
                        {"日常维护内容", "1",""},
                        {"人机界面操作", "1",""},
                        {"安全注意事项", "1",""},
                        {"其他", "1",""},
                };
                mTitle="培训记录";
                break;
            case 4:
                mStrings = new String[][]{
                        {"项目名称", "0"},
                        {"产品型号", "0"},
                        {"产品SN号", "0"},
                        {"本年巡检次数", "0"},
                        {"产品数量", "0"},
                        {"客户公司名称", "0"},
                        {"联系人员", "0"},
                        {"联系电话", "0"},
                        {"服务人员", "0"},
                        {"日期", "0"},
                };
                mTitle="现场巡检服务报告";
                break;
            case 5:
                mStrings = new String[][]{
                        {"项目名称", "0"},
                        {"产品型号", "0"},
                        {"产品数量", "0"},
                        {"现场情况描述", "1",""},
                        {"完成情况", "1",""},
                };
                mTitle="其他";
                break;
            case 6:
                mStrings = new String[][]{
                        {"项目名称", "0"},
                        {"产品型号", "0"},
                        {"安装或第一次开机年月", "0"},
                        {"产品SN号", "0"},
                        {"软件版本号", "0"},
                        {"客户公司名称", "0"},
                        {"联系人员", "0"},
                        {"联系电话", "0"},
                        {"故障描述", "1",""},
                        {"处理方法", "1",""},
                        {"更换配件", "1",""},
                        {"维修结论", "1",""},
                };
                mTitle="整改";
                break;
            default:
                break;
        }
        
        // Prefilling happens only when the caller passed a saved report and the type is one of the
        // six forms.
        if (TextUtils.isEmpty(serviceReport))  {
            return;
        }
        if (serviceType<1 || serviceType>6) {
            return;
        }
        LogUtil.i("service:" + serviceReport);
        Gson gson = new Gson();
        newList=new ArrayList<>();
        //1.维修 2.安装调试  3.培训记录 4.巡检 5.其他(项目名称，产品型号，产品数量，现场情况描述，完成情况) 6.整改
        String[] values = null;

        // Each case parses the JSON into that form's bean and lists its getter values in exactly
        // the row order of the table above. A parse exception is caught and its stack trace
        // printed, leaving values null.
        switch (serviceType) {
            case 1:// "现场维修服务报告";
                OssGDReportFixBean fixBean=null;
                try {
                    fixBean = gson.fromJson(serviceReport, OssGDReportFixBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The bean also stays null when the JSON text is the literal null, which Gson
                // parses to null.
                if (fixBean != null){
                    values = new String[]{
                            fixBean.getService_name(),
                            fixBean.getService_productNumber(),
                            fixBean.getService_installation(),
                            fixBean.getService_product(),
                            fixBean.getService_software(),
                            fixBean.getService_client(),
                            fixBean.getService_contactPerson(),
                            fixBean.getService_contactNumber(),
                            fixBean.getService_description(),
                            fixBean.getService_dealWith(),
                            fixBean.getService_accessories(),
                            fixBean.getService_service(),
                    };
                }
                break;
            case 2:// "安装调试报告";
                OssGDReportInstallBean installBean=null;
                try {
                    installBean = gson.fromJson(serviceReport, OssGDReportInstallBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Ten values, matching the ten rows of the case 2 table.
                if (installBean != null){
                    values = new String[]{
                            installBean.getInstallation_projectName(),
                            installBean.getInstallation_contract(),
                            installBean.getInstallation_product(),
                            installBean.getInstallation_productNum(),
                            installBean.getInstallation_productSn(),
                            installBean.getInstallation_software(),
                            installBean.getInstallation_client(),
                            installBean.getInstallation_contactPerson(),
                            installBean.getInstallation_phone(),
                            installBean.getInstallation_acceptance(),
                    };
                }

                break;
            case 3:// "培训记录";
                OssGDReportTrainBean trainBean=null;
                try {
                    trainBean = gson.fromJson(serviceReport, OssGDReportTrainBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Eleven values; the last four fill the tag "1" rows of the case 3 table.
                if (trainBean != null){
                    values = new String[]{
                            trainBean.getTraining_name(),
                            trainBean.getTraining_address(),
                            trainBean.getTraining_contactPerson(),
                            trainBean.getTraining_contactNumber(),
                            trainBean.getTraining_product(),
                            trainBean.getTraining_engineer(),
                            trainBean.getTraining_date(),
                            trainBean.getTraining_content(),
                            trainBean.getTraining_operating(),
                            trainBean.getTraining_precautions(),
                            trainBean.getTraining_other(),
                    };
                }

                break;
            case 4:// "现场巡检服务报告";
                OssGDReportServiceBean srvBean=null;
                try {
                    srvBean = gson.fromJson(serviceReport, OssGDReportServiceBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Ten values, matching the case 4 table, which has only tag "0" rows.
                if (srvBean != null){
                    values = new String[]{
                            srvBean.getServiceReport_projectName(),
                            srvBean.getServiceReport_productNumber(),
                            srvBean.getServiceReport_productSerial(),
                            srvBean.getServiceReport_inspections(),
                            srvBean.getServiceReport_quantity(),
                            srvBean.getServiceReport_customerUnitName(),
                            srvBean.getServiceReport_contactStaff(),
                            srvBean.getServiceReport_contactInformation(),
                            srvBean.getServiceReport_servicePersonnel(),
                            srvBean.getServiceReport_data(),
                    };
                }

                break;
            case 5:// 其他(项目名称，产品型号，产品数量，现场情况描述，完成情况)
                OssGDReportOtherBean otherBean=null;
                try {
                    otherBean = gson.fromJson(serviceReport, OssGDReportOtherBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Five values for the case 5 table; the last two fill its tag "1" rows.
                if (otherBean != null){
                    values = new String[]{
                            otherBean.getOther_projectName(),
                            otherBean.getOther_model(),
                            otherBean.getOther_quantity(),
                            otherBean.getOther_description(),
                            otherBean.getOther_completion(),
                    };
                }

                break;
            case 6:// "整改";
                OssGDReportFixBean fixBean2=null;
                try {
                    fixBean2 = gson.fromJson(serviceReport, OssGDReportFixBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Same getters and order as case 1, because the case 6 table matches the case 1
                // table.
                if (fixBean2 != null){

                    values = new String[]{
                            fixBean2.getService_name(),
                            fixBean2.getService_productNumber(),
                            fixBean2.getService_installation(),
                            fixBean2.getService_product(),
                            fixBean2.getService_software(),
                            fixBean2.getService_client(),
                            fixBean2.getService_contactPerson(),
                            fixBean2.getService_contactNumber(),
                            fixBean2.getService_description(),
                            fixBean2.getService_dealWith(),
                            fixBean2.getService_accessories(),
                            fixBean2.getService_service(),
                    };
                }

                break;
            default:
                break;
        }
        // Without parsed values no rows are built, and newList stays the empty list created above.
        if (values == null) {
            return;
        }
        OssGDTotalReportBean bean;
        String[] strings ;
        String tag ;
        // Reading values[i] across mStrings.length relies on each values array having exactly as
        // many entries as its table: 12, 10, 11, 10, 5 and 12 for types 1 to 6. Example: type 5
        // with i = 3 reaches the first tag "1" row, which gets type 1, an empty hint and the
        // parsed description as content.
        int len = mStrings.length;
        for (int i = 0; i < len; i++) {
            bean = new OssGDTotalReportBean();
            strings = mStrings[i];
            tag = strings[1];
            bean.setTitle(strings[0]);
            bean.setContent(values[i]);
            if ("0".equals(tag)){
                bean.setType(0);
            }else if ("1".equals(tag)){
                bean.setType(1);
                bean.setHintText(strings[2]);
            }
            newList.add(bean);
        }

    }

    /**
     * Maps row content by index into the bean for serviceType and serializes it with Gson. Returns
     * "" when the type is not 1 to 6 or the list has fewer rows than that form's table. Each size
     * threshold equals that table's row count, so index 0 maps to the first table row, and so on.
     * Gson's default settings skip null fields, so rows whose content was never set are left out
     * of the JSON.
     */
    public String getBeanJson(){
        String json="";
        int size=mList.size();
        Gson gson=new Gson();
        switch (serviceType) {
            case 1 :
                // Indexes 0 to 11 mirror the case 1 table and the order of the fixBean getters in
                // initString.
                if (size>=12){
                    OssGDReportFixBean bean=new OssGDReportFixBean();
                    bean.setService_name(mList.get(0).getContent());
                    bean.setService_productNumber(mList.get(1).getContent());
                    bean.setService_installation(mList.get(2).getContent());
                    bean.setService_product(mList.get(3).getContent());
                    bean.setService_software(mList.get(4).getContent());
                    bean.setService_client(mList.get(5).getContent());
                    bean.setService_contactPerson(mList.get(6).getContent());
                    bean.setService_contactNumber(mList.get(7).getContent());
                    bean.setService_description(mList.get(8).getContent());
                    bean.setService_dealWith(mList.get(9).getContent());
                    bean.setService_accessories(mList.get(10).getContent());
                    bean.setService_service(mList.get(11).getContent());
                    json = gson.toJson(bean);
                }
                break;
            case 2:
                if (size>=10){
                    OssGDReportInstallBean bean=new OssGDReportInstallBean();
                    bean.setInstallation_projectName(mList.get(0).getContent());
                    // Index 1 is the row checkIsNeed allows to be empty, so this setter may
                    // receive null or empty content.
                    bean.setInstallation_contract(mList.get(1).getContent());
                    bean.setInstallation_product(mList.get(2).getContent());
                    bean.setInstallation_productNum(mList.get(3).getContent());
                    bean.setInstallation_productSn(mList.get(4).getContent());
                    bean.setInstallation_software(mList.get(5).getContent());
                    bean.setInstallation_client(mList.get(6).getContent());
                    bean.setInstallation_contactPerson(mList.get(7).getContent());
                    bean.setInstallation_phone(mList.get(8).getContent());
                    bean.setInstallation_acceptance(mList.get(9).getContent());
                    json = gson.toJson(bean);
                }
                break;
            case 3:
                // Eleven rows for the training table; indexes 7 to 10 are its tag "1" rows.
                if (size>=11){
                    OssGDReportTrainBean bean=new OssGDReportTrainBean();
                    bean.setTraining_name(mList.get(0).getContent());
                    bean.setTraining_address(mList.get(1).getContent());
                    bean.setTraining_contactPerson(mList.get(2).getContent());
                    bean.setTraining_contactNumber(mList.get(3).getContent());
                    bean.setTraining_product(mList.get(4).getContent());
                    bean.setTraining_engineer(mList.get(5).getContent());
                    bean.setTraining_date(mList.get(6).getContent());
                    bean.setTraining_content(mList.get(7).getContent());
                    bean.setTraining_operating(mList.get(8).getContent());
                    bean.setTraining_precautions(mList.get(9).getContent());
                    bean.setTraining_other(mList.get(10).getContent());
                    json = gson.toJson(bean);
                }
                break;

            case 4:
                // Ten rows, the same count and order as the case 4 table.
                if (size>=10){
                    OssGDReportServiceBean bean=new OssGDReportServiceBean();
                    bean.setServiceReport_projectName(mList.get(0).getContent());
                    bean.setServiceReport_productNumber(mList.get(1).getContent());
                    bean.setServiceReport_productSerial(mList.get(2).getContent());
                    bean.setServiceReport_inspections(mList.get(3).getContent());
                    bean.setServiceReport_quantity(mList.get(4).getContent());
                    bean.setServiceReport_customerUnitName(mList.get(5).getContent());
                    bean.setServiceReport_contactStaff(mList.get(6).getContent());
                    bean.setServiceReport_contactInformation(mList.get(7).getContent());
                    bean.setServiceReport_servicePersonnel(mList.get(8).getContent());
                    bean.setServiceReport_data(mList.get(9).getContent());
                    json = gson.toJson(bean);
                }
                break;
            case 5:
                // Five rows, matching the case 5 table.
                if (size>=5){
                    OssGDReportOtherBean bean=new OssGDReportOtherBean();
                    bean.setOther_projectName(mList.get(0).getContent());
                    bean.setOther_model(mList.get(1).getContent());
                    bean.setOther_quantity(mList.get(2).getContent());
                    bean.setOther_description(mList.get(3).getContent());
                    bean.setOther_completion(mList.get(4).getContent());
                    json = gson.toJson(bean);
                }
                break;
            case 6:
                // Same mapping as case 1, so a type 6 report reads back through the same bean in
                // initString.
                if (size>=12){
                    OssGDReportFixBean bean=new OssGDReportFixBean();
                    bean.setService_name(mList.get(0).getContent());
                    bean.setService_productNumber(mList.get(1).getContent());
                    bean.setService_installation(mList.get(2).getContent());
                    bean.setService_product(mList.get(3).getContent());
                    bean.setService_software(mList.get(4).getContent());
                    bean.setService_client(mList.get(5).getContent());
                    bean.setService_contactPerson(mList.get(6).getContent());
                    bean.setService_contactNumber(mList.get(7).getContent());
                    bean.setService_description(mList.get(8).getContent());
                    bean.setService_dealWith(mList.get(9).getContent());
                    bean.setService_accessories(mList.get(10).getContent());
                    bean.setService_service(mList.get(11).getContent());
                    json = gson.toJson(bean);
                }
                break;
        }
        return json;
    }
}
