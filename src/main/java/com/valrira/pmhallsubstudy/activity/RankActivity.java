/*
 * Shows a weekly ranking and an overall ranking as two swipeable tabs, with the user's own avatar
 * and nickname above them, and fetches more rows when a list is scrolled to its end. Each request
 * returns both rankings at once. Page 1 replaces both lists and sets the user's rank, pages 2 and
 * 3 append to them, and later pages change nothing. The tabs share one page counter and one loaded
 * flag, so a page fetched while one tab scrolls also extends the other tab's list.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RankAdapter;
import com.valrira.pmhallsubstudy.adapter.RankPagerAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.RankBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.DividerItemDecoration;
import com.valrira.pmhallsubstudy.utils.ScreenUtils;
import com.valrira.pmhallsubstudy.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import listener.EndlessScrollListener;
import listener.PageChangeListener;

import retrofit2.Call;

public class RankActivity extends ShareActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tl)
    TabLayout tl;
    /**
     * The order here fixes the tab indexes: 0 is the weekly list and 1 the overall list. This
     * matches titles and the currentPageIndex checks in loadPage.
     */
    private List<RecyclerView> pageList;

    private RecyclerView rvWeekStar;
    private RankAdapter weekStarAdapter;
    private LinearLayoutManager weekStarLayoutManager;
    private List<RankBean.RankDataBean> weekStarList;

    private RecyclerView rvTotalRank;
    private RankAdapter totalRankAdapter;
    private LinearLayoutManager totalRankLayoutManager;
    private List<RankBean.RankDataBean> totalRankList;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_activity_rank)
    ViewPager vpActivityRank;
    private String[] titles = new String[]{"每周之星", "围观学霸"};

    private RankBean.MyBean myRank;
    /**
     * The page-change listener keeps this in step with the ViewPager. It starts at 0 because the
     * pager opens on its first page.
     */
    private int currentPageIndex = 0;
    /**
     * The next page to request, shared by both tabs. It only grows, by one step for each fetch
     * that scrolling triggers.
     */
    private int page = 1;
    /**
     * Gate for scroll-triggered loading. It is cleared when a load starts and set again when a
     * response or error arrives, or when rows are fed from an already-fetched list. It starts
     * false, so scrolling before the first page answers triggers nothing.
     */
    private boolean loaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initView() {
        ScreenUtils.setFullScreen(this);

        pageList = new ArrayList<>();

        rvWeekStar = new RecyclerView(context);
        weekStarAdapter = new RankAdapter(context, 0);
        weekStarLayoutManager = new LinearLayoutManager(context);
        rvWeekStar.setLayoutManager(weekStarLayoutManager);
        rvWeekStar.setAdapter(weekStarAdapter);
        rvWeekStar.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.divider_e5)));
        pageList.add(rvWeekStar);

        rvTotalRank = new RecyclerView(context);
        totalRankAdapter = new RankAdapter(context, 1);
        totalRankLayoutManager = new LinearLayoutManager(context);
        rvTotalRank.setLayoutManager(totalRankLayoutManager);
        rvTotalRank.setAdapter(totalRankAdapter);
        rvTotalRank.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.divider_e5)));
        pageList.add(rvTotalRank);

        RankPagerAdapter pagerAdapter = new RankPagerAdapter(pageList, titles);
        vpActivityRank.setAdapter(pagerAdapter);

        tl.setupWithViewPager(vpActivityRank);
        tl.setIndicatorAutoFitText(true);
    }

    @Override
    public void initData() {
        loadPage(page);
    }

    /**
     * 加载一页排行榜数据
     */
    public void loadPage(final int page) {
        Log.d("TAG", "page:" + page + "   type:" + android.R.attr.type);

        apiService.getRankBean(page).enqueue(new HttpCallback<BaseResponse<RankBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RankBean>> call, BaseResponse<RankBean> response) {
                RankBean rankBean = response.getData();
                if (rankBean != null) {
                    // Page 1 is the only response that sets the header, myRank and both lists
                    // wholesale. Sharing waits until myRank is set here.
                    if (page == 1) {
                        myRank = rankBean.getMy();
                        imageLoader.load(myRank.getAvatar(), ivIcon, Color.parseColor("#CDD8E2"));
                        tvNick.setText(myRank.getNick());

                        weekStarAdapter.setMyRank(myRank);
                        totalRankAdapter.setMyRank(myRank);

                        weekStarList = rankBean.getWeekstar();
                        totalRankList = rankBean.getTotal_rank();

                        weekStarAdapter.setRankList(weekStarList);
                        totalRankAdapter.setRankList(totalRankList);

                    } else {
                        // Responses for pages above 3 change only the loaded flag, so each list
                        // holds at most three pages of rows.
                        if (page <= 3) {
                            // Both lists grow from every response, but only the visible tab's
                            // adapter is told. The other tab catches up later in its loadMore
                            // method: its adapter reports fewer items than its list holds, so it
                            // is fed without a new request.
                            weekStarList.addAll(rankBean.getWeekstar());
                            totalRankList.addAll(rankBean.getTotal_rank());
                            if (currentPageIndex == 0) {
                                weekStarAdapter.addRankList(weekStarList);
                            } else if (currentPageIndex == 1) {
                                totalRankAdapter.addRankList(totalRankList);
                            }
                        }
                    }
                } else {
                    // A missing payload is treated as the end of the data. loaded is still set
                    // below, so a later scroll requests the next page.
                    Toast.makeText(RankActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                loaded = true;
            }

            @Override
            public void onError(int code, String message) {
                // Failures also reopen the gate; without this, no later scroll could load
                // anything.
                loaded = true;
                Log.d("TAG", message);
            }
        });
    }

    @Override
    public void initListener() {
        //返回按钮
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //分享按钮
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is shared until page 1 has supplied myRank. The third argument is false
                // on the weekly tab and true on the overall tab.
                if (myRank != null) {
                    if (vpActivityRank.getCurrentItem() == 0) {
                        share(context, myRank, false);
                    } else {
                        share(context, myRank, true);
                    }
                }
            }
        });

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //前往我的成长值页面
                Intent intent = new Intent(RankActivity.this, MyCreditsActivity.class);
                startActivity(intent);
            }
        });

        rvWeekStar.addOnScrollListener(new EndlessScrollListener(weekStarLayoutManager) {

            @Override
            public void onLoadMore(int currentPage) {
                if (loaded) {
                    loaded = false;
                    loadMoreWeekStar();
                }
            }
        });

        rvTotalRank.addOnScrollListener(new EndlessScrollListener(totalRankLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (loaded) {
                    loaded = false;
                    loadMoreTotalRank();
                }
            }
        });

        vpActivityRank.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records the visible tab so loadPage knows which adapter gets the appended rows.
                currentPageIndex = position;
            }
        });
    }

    /**
     * Example with pages of 20 rows: page 2 arrives while the overall tab is visible, so
     * weekStarList holds 40 rows but this adapter still reports 20. The first branch then hands it
     * the list without a request. Once the adapter reports 40, the next call fetches page 3.
     */
    private void loadMoreWeekStar() {
        if (weekStarAdapter.getItemCount() < weekStarList.size()) {
            weekStarAdapter.addRankList(weekStarList);
            loaded = true;
        } else {
            ++page;
            loadPage(page);
        }
    }

    /**
     * Same rule as loadMoreWeekStar, applied to the overall list. Either method can advance the
     * shared page counter.
     */
    private void loadMoreTotalRank() {
        if (totalRankAdapter.getItemCount() < totalRankList.size()) {
            totalRankAdapter.addRankList(totalRankList);
            loaded = true;
        } else {
            ++page;
            loadPage(page);
        }
    }
}
