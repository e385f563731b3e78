/*
 * Walks through province, city and area in a single ListView. Row text comes from names, and the
 * matching ids sit at the same index in ids. Each level's request answers with a map from id to
 * place. PlaceCallback refills both lists from that map, moves level to the level it was made for
 * and refreshes the adapter, so a tap is always read against the level being shown. The picked
 * province and city are kept in fields and returned with the picked area in result 5028.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.AreaBean;
import com.valrira.pmhallsubstudy.bean.CityBean;
import com.valrira.pmhallsubstudy.bean.ProviceBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 选择地区: the provinces, then the picked province's cities, then the picked city's areas, in one
 * list. Picking an area returns result 5028 with the three ids and names.
 */
public class PlaceSettingActivity extends BaseActivity {
    private ListView lvPlace;
    /**
     * ids and names are parallel lists: index i in both describes row i, and they are cleared and
     * filled together in PlaceCallback.
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** What the list shows: 0 provinces, 1 cities, 2 areas. */
    private int level;
    /**
     * Set when a province row is tapped and kept until the area is picked, so the result can carry
     * it.
     */
    private String provinceId;
    private String provinceName;
    /**
     * Set when a city row is tapped, as with the province fields.
     */
    private String cityId;
    private String cityName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_setting;
    }

    @Override
    public void initView() {
        lvPlace = findViewById(R.id.lv_place);
        // The adapter is built on names itself, so refilling that list and calling
        // notifyDataSetChanged is enough to change the rows.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        lvPlace.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The province answer moves the list to level 0.
        apiService.getProviceInfo().enqueue(new PlaceCallback<ProviceBean>(0) {
            @Override
            String nameOf(ProviceBean place) {
                return place.getName();
            }
        });
    }

    @Override
    public void initListener() {
        lvPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (level == 0) {
                    // Ids are the map's String keys; parseInt needs them to be numeric before the
                    // cities can be requested.
                    provinceId = ids.get(position);
                    provinceName = names.get(position);
                    // level changes only when the city answer arrives, so a tap on another
                    // province in the meantime is still read at level 0 and sends one more
                    // request.
                    apiService.getCityInfo(Integer.parseInt(provinceId)).enqueue(new PlaceCallback<CityBean>(1) {
                        @Override
                        String nameOf(CityBean place) {
                            return place.getName();
                        }
                    });
                } else if (level == 1) {
                    cityId = ids.get(position);
                    cityName = names.get(position);
                    // Same pattern as the province tap: the area answer moves the list to level 2.
                    apiService.getDistrictInfo(Integer.parseInt(cityId)).enqueue(new PlaceCallback<AreaBean>(2) {
                        @Override
                        String nameOf(AreaBean place) {
                            return place.getName();
                        }
                    });
                } else {
                    // Level 2: the tapped row is the area, and together with the stored province
                    // and city it makes the result.
                    Intent data = new Intent();
                    data.putExtra("province_id", provinceId);
                    data.putExtra("city_id", cityId);
                    data.putExtra("area_id", ids.get(position));
                    data.putExtra("province_str", provinceName);
                    data.putExtra("city_str", cityName);
                    data.putExtra("area_str", names.get(position));
                    // Result code 5028 carries the three ids and the three names back to the
                    // caller.
                    setResult(5028, data);
                    finish();
                }
            }
        });
    }

    /** Shows the answer's places (id to place) and moves the list to the given level. */
    private abstract class PlaceCallback<T> extends HttpCallback<BaseResponse<Map<String, T>>> {
        /**
         * The level that the list moves to once this answer is shown.
         */
        private final int nextLevel;

        PlaceCallback(int nextLevel) {
            this.nextLevel = nextLevel;
        }

        abstract String nameOf(T place);

        @Override
        public void onSuccess(Call<BaseResponse<Map<String, T>>> call, BaseResponse<Map<String, T>> response) {
            // Both lists are emptied together and refilled in the map's iteration order, which
            // keeps ids and names aligned.
            ids.clear();
            names.clear();
            for (Map.Entry<String, T> place : response.getData().entrySet()) {
                ids.add(place.getKey());
                names.add(nameOf(place.getValue()));
            }
            // level moves only on success; on error the list and level stay as they were, so the
            // user can tap again.
            level = nextLevel;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
