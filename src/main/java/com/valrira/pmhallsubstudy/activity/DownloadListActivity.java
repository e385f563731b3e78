/*
 * Shows downloads still in progress and finished downloads in one vertical RecyclerView, or a
 * blank placeholder when there are none. initView creates an empty backing list and an adapter
 * over it and sets up the RecyclerView. initData then reads both groups from DownloadDao, builds
 * one flat list with a header row before each group, and hands it to the adapter. initData relies
 * on downloadList and downloadAdapter, which initView creates.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvDownloadListAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.bean.VideoDownloadInfo;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.utils.DividerItemDecoration;
import dao.DownloadDao;

import java.util.LinkedList;

public class DownloadListActivity extends BaseActivity {

    @BindView(R.id.rv_download)
    RecyclerView rvDownload;
    @BindView(R.id.fl_blank)
    FrameLayout flBlank;

    RvDownloadListAdapter downloadAdapter;
    /**
     * Shared with the adapter from construction; initData appends to this same list and passes it
     * to updateData.
     */
    private LinkedList<VideoDownloadInfo> downloadList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initView() {
        downloadList = new LinkedList<>();
        downloadAdapter = new RvDownloadListAdapter(context, downloadList,rvDownload);

        rvDownload.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The divider thickness is 10dp converted to pixels for the current screen, drawn in the
        // divider_ededed color.
        rvDownload.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(context,10), ContextCompat.getColor(context, R.color.divider_ededed)));
        rvDownload.setAdapter(downloadAdapter);

    }

    @Override
    public void initData() {

        DownloadDao downloadDao = new DownloadDao(this);
        LinkedList<VideoDownloadInfo> downloadingList = downloadDao.getDownloadingList();
        LinkedList<VideoDownloadInfo> downloadedList = downloadDao.getDownloadedList();
        // With both groups empty, the list stays empty, the adapter is not updated and only the
        // placeholder is shown.
        if (downloadingList.size() == 0 && downloadedList.size() == 0){
            flBlank.setVisibility(View.VISIBLE);
        }else{
            // header items (flag 0 and flag 2) precede each group
            VideoDownloadInfo headDownloading = new VideoDownloadInfo();
            headDownloading.setFlag(0);

            downloadList.add(headDownloading);
            downloadList.addAll(downloadingList);

            // This header is added even when one group is empty, so a header may have no rows
            // after it: three in progress and none finished give five items, flag 0 header, three
            // rows, flag 2 header.
            VideoDownloadInfo headDownloaded = new VideoDownloadInfo();
            headDownloaded.setFlag(2);

            downloadList.add(headDownloaded);
            downloadList.addAll(downloadedList);

            downloadAdapter.updateData(downloadList);
        }

    }

    @Override
    public void initListener() {

    }

}
