/*
 * Lists the places videos can be downloaded to and lets the user pick one. initView reads the
 * mount info that PolyvDevMountInfo reports and fills storageList: an SD-card entry only when an
 * external path exists, then an internal-storage entry every time. It hands the list to
 * StorageAdapter together with the saved DOWNLOAD_PATH value. The item-click listener looks up the
 * tapped entry in that same list by position, creates a fixed subfolder under its root, and points
 * the Polyv SDK's download directory there.
 */
package com.valrira.pmhallsubstudy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.StorageAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.bean.StorageBean;
import prefs.SpUtils;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetDownloadPathActivity extends BaseActivity {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.listView_storage)
    ListView listViewStorage;
    private StorageAdapter adapter;
    /**
     * Shared by initView and the click listener, so its order must match the rows the adapter
     * shows.
     */
    private List<StorageBean> storageList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepath;
    }

    @Override
    public void initView() {
        storageList = new ArrayList<>();
        PolyvDevMountInfo instance = PolyvDevMountInfo.getInstance();

        // With an SD card the list holds two entries (SD card at 0, internal at 1); without one it
        // holds only internal storage at 0.
        if (!TextUtils.isEmpty(instance.getExternalSDCardPath())) {
            StorageBean sdcard = new StorageBean();
            sdcard.setStorageName("SD卡");
            sdcard.setStoragePath(instance.getExternalSDCardPath());
            sdcard.setTotalSize(instance.getSDCardTotalSpace());
            sdcard.setAvaSize(instance.getSDCardAvailSpace());
            storageList.add(sdcard);
        }

        StorageBean inner = new StorageBean();
        inner.setStorageName("内部存储");
        inner.setStoragePath(instance.getInternalSDCardPath());
        inner.setTotalSize(PolyvDevMountInfo.getTotalInternalMemorySize());
        inner.setAvaSize(PolyvDevMountInfo.getAvailableInternalMemorySize());
        storageList.add(inner);
        // The adapter gets the stored DOWNLOAD_PATH string, or "none" when nothing was saved under
        // that key.
        adapter = new StorageAdapter(this, storageList, SpUtils.getString(context,
                "DOWNLOAD_PATH", "none"));
        listViewStorage.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        listViewStorage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexing storageList by the row position only works because the adapter was
                // built from this exact list.
                String selectedPath = storageList.get(position).getStoragePath();
                PolyvSDKClient instance = PolyvSDKClient.getInstance();
                // For example, a root of "/storage/emulated/0" gives
                // "/storage/emulated/0/pmhallsubstudy/VideoDownload".
                File sdRoot = new File(selectedPath + "/pmhallsubstudy/VideoDownload");
                if (!sdRoot.exists()) {
                    // mkdirs also creates any missing parent folders.
                    sdRoot.mkdirs();
                }
                instance.setDownloadDir(sdRoot);
                // The adapter is given the storage root, not the VideoDownload subfolder that was
                // handed to the SDK.
                adapter.setSelectedPath(selectedPath);
            }
        });
    }

    @Override
    public void onResume() {
        // onPageStart and onPageEnd use the same page name so the analytics can pair the start and
        // end of a visit.
        MobclickAgent.onPageStart("设置下载路径页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("设置下载路径页面");
        super.onPause();
    }
}
