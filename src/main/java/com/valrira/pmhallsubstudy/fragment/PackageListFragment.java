/*
 * initData loads the package list and shows each package's title in a ListView. A click starts
 * PackageDetailActivity with that package's id. The packages field links the two steps: onSuccess
 * replaces it, and the click handler indexes it by row position, which matches because the titles
 * were added in the same order. Both initData and initListener use lvPackage, so they depend on
 * initView having run first.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.PackageDetailActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.PagckageBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The course packages, shown by the course centre for subject 8; a package opens its detail page.
 */
public class PackageListFragment extends BaseFragment {
    private ListView lvPackage;
    /**
     * Kept in step with the adapter's rows; it is replaced, not appended to, when an answer
     * arrives.
     */
    private List<PagckageBean> packages = new ArrayList<>();

    public static PackageListFragment newInstance() {
        return new PackageListFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_package_list, container, false);
    }

    @Override
    public void initView(View view) {
        lvPackage = view.findViewById(R.id.lv_package);
    }

    @Override
    public void initData() {
        apiService.getPackageListData().enqueue(new HttpCallback<BaseResponse<List<PagckageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<PagckageBean>>> call, BaseResponse<List<PagckageBean>> response) {
                // Row n of the ListView comes from packages.get(n), because the titles below are
                // built from this same list in order.
                packages = response.getData();
                List<String> titles = new ArrayList<>();
                for (PagckageBean bean : packages) {
                    titles.add(bean.getTitle());
                }
                // Built from a resource id alone, so ArrayAdapter expects item_package's root to
                // be a TextView. Each load replaces every row.
                lvPackage.setAdapter(new ArrayAdapter<>(context, R.layout.item_package, titles));
            }

            @Override
            public void onError(int status, String errorMsg) {
                // Only a Toast appears; the list keeps whatever rows it had before.
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        lvPackage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, PackageDetailActivity.class);
                // Key "sid" must match the key PackageDetailActivity reads, or the detail page
                // gets no id.
                intent.putExtra("sid", packages.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
