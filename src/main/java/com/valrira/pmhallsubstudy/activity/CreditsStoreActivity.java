/*
 * Shows a two-column grid of store products with the user's credits and address count, loaded from
 * the credits-store endpoint one page at a time. Three header buttons choose a sort key,
 * pull-to-refresh goes back to page 1, and reaching the bottom asks for the next page; each path
 * feeds the shared params map into loadStore. A page-1 reply replaces the list and the header
 * figures, and later pages append to the list. pageIndex tracks the last page requested, and the
 * three order fields record which column is active and in which direction. A result code of 5027
 * reloads page 1 and passes an "exchanged" result back to the caller.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvCreditsStoreAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.CreditsGiftBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.utils.DividerItemDecoration;
import com.valrira.pmhallsubstudy.utils.statusbarutil.StatusBarUtils;
import com.valrira.pmhallsubstudy.view.TasselsView;

import recycler.RecyclerItemClickListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 积分商城
 */
public class CreditsStoreActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener{

    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_can_exchange_credits)
    TextView tvCanExchangeCredits;
    @BindView(R.id.ll_credits)
    LinearLayout llCredits;
    @BindView(R.id.tv_addrs_num)
    TextView tvAddrsNum;
    @BindView(R.id.iv_change_addr)
    ImageView ivChangeAddr;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_order1)
    ImageView ivOrder1;
    @BindView(R.id.ll_shelf_time)
    LinearLayout llShelfTime;
    @BindView(R.id.iv_order2)
    ImageView ivOrder2;
    @BindView(R.id.ll_credit_need)
    LinearLayout llCreditNeed;
    @BindView(R.id.iv_order3)
    ImageView ivOrder3;
    @BindView(R.id.ll_exchange_num)
    LinearLayout llExchangeNum;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.can_content_view)
    RecyclerView rv;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.tassels)
    TasselsView tassels;
    @BindView(R.id.can_refresh_header)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    RotateRefreshView canRefreshFooter;

    /**
     * Holds the product list. It is cleared on every sort change and on each page-1 reply, and
     * each non-empty page is appended to it.
     */
    private RvCreditsStoreAdapter adapter;
    /**
     * Last page requested for the current sort. reload and onRefresh reset it to 1, onLoadMore
     * raises it, and onError lowers it again when that load fails.
     */
    private int pageIndex = 1;

    /**
     * Current query: at most one sort key ("new", "price_order" or "exchange", with value 1 or 2)
     * plus "page". reload swaps in a fresh map, which drops the old sort key; the other paths only
     * overwrite "page".
     */
    private HashMap<String,Integer> params;
    private int defaultPage = 1;
    private int newPage = 1;
    private int pricePage = 1;
    private int exchangePage = 1;
    /**
     * Credits from the latest page-1 reply. They are shown in the header and passed to the product
     * detail screen.
     */
    private int credits;

    //订单规则，0为default顺序，1升序，2降序
    private int shelfTimeOrder = 0;
    private int creditNeedOrder = 0;
    private int exchangeNumOrder = 0;

    @Override
    public int getLayoutId() {
        // Makes the status bar transparent so the header background runs under it; initView then
        // grows the header views by the bar height.
        StatusBarUtils.setColor(this, Color.TRANSPARENT);
        return R.layout.activity_credits_store;
    }

    @Override
    public void initView() {
        // Looks up the platform's status bar height dimension. A result of 0 means it was not
        // found, and the header keeps its layout sizes.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(id);
            ViewGroup.LayoutParams lp = rlTop.getLayoutParams();
            // Adds the bar height to the layout height; for example, a 200px header with a 63px
            // bar becomes 263px.
            lp.height = lp.height + statusBarHeight;
            rlTop.setLayoutParams(lp);
            //状态栏高度
            RelativeLayout.LayoutParams topbarParams = (RelativeLayout.LayoutParams) topbar.getLayoutParams();
            topbarParams.height = topbarParams.height + statusBarHeight;
            // The top padding equals the bar height, so the title row sits below the status bar
            // while the taller topbar fills in behind it.
            topbar.setPadding(0, statusBarHeight, 0, 0);
            topbar.setLayoutParams(topbarParams);
            RelativeLayout.LayoutParams tasselsParams = (RelativeLayout.LayoutParams) tassels.getLayoutParams();
            // Uses the view's default height rather than its current one, so the result is always
            // bar height plus default height.
            tasselsParams.height = statusBarHeight + tassels.getDefaultHeight();
            tassels.setLayoutParams(tasselsParams);
        }
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RvCreditsStoreAdapter(context);
        // Two columns, scrolling vertically.
        rv.setLayoutManager(new GridLayoutManager(context,2,OrientationHelper.VERTICAL,false));
        // Puts a 15dp light-grey gap between items.
        rv.addItemDecoration(new DividerItemDecoration(context,OrientationHelper.VERTICAL,DensityUtils.dpToPx(context,15), Color.parseColor("#f1f3f9")));
        rv.setAdapter(adapter);
        params = new HashMap<>();
    }

    @Override
    public void initData() {
        // The first load sends no sort key, so the server's default order is used.
        params.put("page",1);
        loadStore(params);
    }

    @Override
    public void initListener() {
        rv.addOnItemTouchListener(new RecyclerItemClickListener(rv){
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Takes the item's position in the adapter's list at the moment of the tap and
                // uses it to pick the product whose pid is sent on.
                int position = viewHolder.getAdapterPosition();
                CreditsGiftBean.ProductsBean data  = adapter.getDataList().get(position);
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("pid",data.getPid());
                // Passes the current credit balance under the key "cridits". The detail screen is
                // started for a result so that onActivityResult can reload after an exchange.
                intent.putExtra("cridits",credits);
                startActivityForResult(intent,5013);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExchangeHistoryActivity.class);
                startActivity(intent);
            }
        });
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyAddressActivity.class);
                startActivity(intent);
            }
        });
        llShelfTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 0, this column becomes ascending, the other two reset to 0 with neutral
                // icons, and the list reloads. After that, each tap flips between 1 and 2. For
                // example, three taps send new=1, new=2 and new=1, each with page 1.
                switch (shelfTimeOrder){
                    case 0:
                        ivOrder1.setImageResource(R.drawable.icon_rank_up);
                        ivOrder2.setImageResource(R.drawable.credits_order);
                        ivOrder3.setImageResource(R.drawable.credits_order);
                        //升序
                        shelfTimeOrder = 1;
                        creditNeedOrder = 0;
                        exchangeNumOrder = 0;
                        pageIndex = newPage;
                        reload("new",1);
                        break;
                    case 1:
                        ivOrder1.setImageResource(R.drawable.icon_rank_down);
                        shelfTimeOrder = 2;
                        reload("new",2);
                        break;
                    case 2:
                        ivOrder1.setImageResource(R.drawable.icon_rank_up);
                        shelfTimeOrder = 1;
                        reload("new",1);
                        break;
                }
            }
        });
        llCreditNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as the shelf-time button, keyed by "price_order".
                switch (creditNeedOrder){
                    case 0:
                        ivOrder2.setImageResource(R.drawable.icon_rank_up);
                        ivOrder1.setImageResource(R.drawable.credits_order);
                        ivOrder3.setImageResource(R.drawable.credits_order);
                        creditNeedOrder = 1;
                        shelfTimeOrder = 0;
                        exchangeNumOrder = 0;
                        pageIndex = pricePage;
                        reload("price_order",1);
                        break;
                    case 1:
                        ivOrder2.setImageResource(R.drawable.icon_rank_down);
                        creditNeedOrder = 2;
                        reload("price_order",2);
                        break;
                    case 2:
                        ivOrder2.setImageResource(R.drawable.icon_rank_up);
                        creditNeedOrder = 1;
                        reload("price_order",1);
                        break;
                }
            }
        });
        llExchangeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle, keyed by "exchange". Here the field is set after reload, which makes
                // no difference because reload does not read it.
                switch (exchangeNumOrder){
                    case 0:
                        ivOrder3.setImageResource(R.drawable.icon_rank_up);
                        ivOrder1.setImageResource(R.drawable.credits_order);
                        ivOrder2.setImageResource(R.drawable.credits_order);
                        shelfTimeOrder = 0;
                        creditNeedOrder = 0;
                        exchangeNumOrder = 1;
                        pageIndex = exchangePage;
                        reload("exchange",1);
                        break;
                    case 1:
                        ivOrder3.setImageResource(R.drawable.icon_rank_down);
                        reload("exchange",2);
                        exchangeNumOrder = 2;
                        break;
                    case 2:
                        ivOrder3.setImageResource(R.drawable.icon_rank_up);
                        reload("exchange",1);
                        exchangeNumOrder = 1;
                        break;
                }
            }
        });
    }

    /**
     * Fetches one page using the given query. A page-1 reply also clears the list and refreshes the
     * credit and address header. Any non-empty product list is handed to the adapter; an empty one
     * only shows a "no more" toast.
     */
    public void loadStore(Map<String, Integer> params){
        // The request carries the map passed in, which is not necessarily the field.
        Call<BaseResponse<CreditsGiftBean>> call = apiService.getCreditsStore(params);
        call.enqueue(new HttpCallback<BaseResponse<CreditsGiftBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CreditsGiftBean>> call, BaseResponse<CreditsGiftBean> response) {
                if (crlRefresh == null) return;  // the screen was closed meanwhile
                final CreditsGiftBean data = response.getData();
                if(data != null){
                    // Reads "page" from the passed map when the reply arrives. Clearing the list
                    // before the append below makes a page-1 reply replace the list.
                    if(params.get("page") == 1){
                        //刷新后页面数据也要更新
                        adapter.clearData();
                        credits = data.getCredits();
                        // Builds a String because TextView.setText(int) would treat the number as
                        // a resource id.
                        tvCanExchangeCredits.setText(""+credits);
                        tvAddrsNum.setText(""+data.getAddress_counts());
                    }
                    // A missing or empty product list leaves the adapter untouched; the delayed
                    // block below then shows the toast.
                    if(data.getProducts()!=null && data.getProducts().size() != 0){
                        adapter.appendData(response.getData().getProducts());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Stops both the refresh and load-more indicators one second after the reply,
                // since either one may be running. The null check covers the screen being unbound
                // before the delay ends.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (crlRefresh == null) return;
                        crlRefresh.refreshComplete();
                        crlRefresh.loadMoreComplete();
                        // The toast also appears for an empty page 1 and for a reply without data.
                        if (data == null || data.getProducts() == null || data.getProducts().size() == 0){
                            Toast.makeText(context,"已无更多",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Same one-second stop on failure, so the spinner never stays stuck after an
                // error. A failed load-more gives its page back, so the next one asks for it again.
                if (pageIndex > 1 && params.get("page") == pageIndex) pageIndex--;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (crlRefresh == null) return;
                        crlRefresh.refreshComplete();
                        crlRefresh.loadMoreComplete();
                    }
                }, 1000);
                // The error text shows at once, while the indicators stop a second later.
                Toast.makeText(context,errorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts a sort afresh: it empties the list at once, builds a new map holding only this sort
     * key and page 1, and loads it. For example, reload("price_order", 2) sends {price_order=2,
     * page=1}.
     */
    private void reload(String sortKey,int order){
        adapter.clearData();
        params = new HashMap<String, Integer>();
        params.put(sortKey,order);
        pageIndex = 1;
        params.put("page",pageIndex);
        loadStore(params);
        rv.scrollToPosition(0);//列表回到顶部
    }

    //刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the result code, not the request code.
        if(resultCode == 5027){
            // Reloads page 1 with the current sort key; its answer replaces the list.
            params.put("page",1);
            loadStore(params);
            // The me tab refreshes its credits only for a result with extras.
            setResult(RESULT_OK, new Intent().putExtra("exchanged", true));
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; onError lowers it again if this page fails.
        pageIndex++;
        params.put("page",pageIndex);
        loadStore(params);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current sort key and goes back to page 1; its answer replaces
        // the list.
        pageIndex = 1;
        params.put("page",pageIndex);
        loadStore(params);
    }
}
