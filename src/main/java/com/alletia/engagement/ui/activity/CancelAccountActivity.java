/*
 * Collects account-deletion reasons and hands them to LogoutActivity. Nine fixed reasons fill a
 * RecyclerView; each child click toggles one reason, and the next button is marked selected
 * whenever at least one is chosen. Tapping next proceeds only in that state, copying the free-text
 * field and the joined selected names into a LogoutRequest passed as the "data" extra. No
 * presenter is created.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.ReportAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.LogoutRequest;
import com.alletia.engagement.bean.response.ReportBean;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CancelAccountActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Backing list shared with reportAdapter; selections change in place and the adapter is then
     * refreshed.
     */
    private List<ReportBean> data;
    private ReportAdapter reportAdapter;
    /**
     * Created once per screen and refilled on each next tap, so going back and tapping again
     * overwrites both reasons.
     */
    private LogoutRequest logoutRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Pan mode shifts the window instead of resizing it, keeping the focused text box visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        addTitle(toolbar, "注销账号");
        data = new ArrayList<>();
        logoutRequest = new LogoutRequest();
        data.add(new ReportBean("不适合我的年龄", false));
        data.add(new ReportBean("现有功能不吸引我", false));
        data.add(new ReportBean("产品性能问题/不稳定", false));
        data.add(new ReportBean("没人理我", false));
        data.add(new ReportBean("找不到聊的来的", false));
        data.add(new ReportBean("骗子骚扰", false));
        data.add(new ReportBean("用户素质不高", false));
        data.add(new ReportBean("重新注册/换绑手机", false));
        data.add(new ReportBean("其他原因", false));
        reportAdapter = new ReportAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rc.setAdapter(reportAdapter);
        reportAdapter.setOnItemChildClickListener(this);
        tvNext.setOnClickListener(v -> {
            // The selected state doubles as the enabled flag; onItemChildClick keeps it in step
            // with the selections.
            if (tvNext.isSelected()){
                logoutRequest.setLogoutOtherReason(etContent.getText().toString());
                logoutRequest.setLogoutReason(getSelect());
                Intent intent = new Intent(this, LogoutActivity.class);
                intent.putExtra("data",logoutRequest);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < data.size(); i++) {
            ReportBean reportBean = data.get(i);
            if (position == i){
                reportBean.setSelect(!reportBean.isSelect());
                data.set(i,reportBean);
            }
        }
        if (selectNum() > 0){
            tvNext.setSelected(true);
        }else {
            tvNext.setSelected(false);
        }
        // A full refresh redraws every row's check state.
        reportAdapter.notifyDataSetChanged();
    }

    private int selectNum() {
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            ReportBean reportBean = data.get(i);
            if (reportBean.isSelect()){
                num ++;
            }
        }
        return num;
    }

    /**
     * Keeps the chosen reasons in list order; CommonUtil.ListToString decides how they are joined.
     */
    private String getSelect(){
        List<String> list = new ArrayList<>();
        for (ReportBean reportBean : data) {
            if (reportBean.isSelect()){
                list.add(reportBean.getName());
            }
        }
       return CommonUtil.getInstance().ListToString(list);
    }
}
