/*
 * Lists eight fixed feedback categories, marks the one whose index matches the position extra and
 * returns the tapped row to its caller. SuggestActivity opens it with request code 1; a tap sets
 * result code 1 with the row's index and name, then finishes. No presenter is created, since the
 * list is hard-coded.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.ReportAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class SuggestClassicActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rc)
    RecyclerView rc;
    private ReportAdapter reportAdapter;
    private List<ReportBean> data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest_classic;
    }

    @Override
    public void initView() {
        addTitle(toolbar, "问题与建议");
        data =new ArrayList<>();
        // The default 100 leaves every row unmarked, as does the caller's initial value; any value
        // from 0 to 7 marks exactly that row.
        int position =  getIntent().getIntExtra("position",100);
        data.add(new ReportBean("软件升级/网络连接相关",position==0));
        data.add(new ReportBean("个人资料/主页" ,position==1));
        data.add(new ReportBean("充值相关",position==2));
        data.add(new ReportBean("聊天/消息/互动",position==3));
        data.add(new ReportBean("账号注册/登录/注销",position==4));
        data.add(new ReportBean("用户体验" ,position==5));
        data.add(new ReportBean("认证相关",position==6));
        data.add(new ReportBean("其他问题",position==7));

        reportAdapter = new ReportAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rc.setAdapter(reportAdapter);
        reportAdapter.setOnItemChildClickListener(this);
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
    public void initPresenter() {

    }

    /**
     * Example: tapping the third row returns position 2 with its name; the caller sends 2 back
     * next time, so that row is marked.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent =new Intent();
        intent.putExtra("position",position);
        intent.putExtra("name",data.get(position).getName());
        // Result code 1 rather than RESULT_OK is what SuggestActivity checks for.
        setResult(1,intent);
        finish();
    }
}
