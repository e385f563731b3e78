/*
 * Shows a course catalogue for one subject, with a subject picker in the top bar, version and
 * grade filter popups, a tabbed pager holding one course list per module, and a floating cart
 * button with a count badge. initView builds the subject map, the three popups and the pager, and
 * initListener wires their clicks. initData requests chapter data for the current subjectId,
 * versionId and gradeId, rebuilds the version list and one page per module, and fetches the cart
 * count in a separate request. Each selection change writes those id fields and then calls
 * initData again, so those fields are the state behind every request. Adding or removing a course
 * posts to the cart API, flies a copy of the course image to the cart button and adjusts the
 * badge, while the list's scroll direction slides the button off the screen or back on.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.OneClickLoginActivity;
import com.valrira.pmhallsubstudy.activity.SearchActivity;
import com.valrira.pmhallsubstudy.activity.ShoppingCartActivity;
import com.valrira.pmhallsubstudy.adapter.RvCourseCenterAdapter;
import com.valrira.pmhallsubstudy.adapter.RvPopAdapter;
import com.valrira.pmhallsubstudy.adapter.CoursePagerAdapter;
import com.valrira.pmhallsubstudy.application.MyApplication;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.ChapterData;
import com.valrira.pmhallsubstudy.bean.ShopCarAddData;
import com.valrira.pmhallsubstudy.bean.ShopCarCountData;
import com.valrira.pmhallsubstudy.bean.ShopCarDelData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.ScreenUtils;
import com.valrira.pmhallsubstudy.view.CounterFab;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.ScrollRecycleView;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.valrira.pmhallsubstudy.view.CustomPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import recycler.RecyclerItemClickListener;
import lifecycle.FragmentLifecycle;

public class MyCourseFragment extends BaseFragment implements FragmentLifecycle, ScrollRecycleView.OnScrollDirectionListener {
    @BindView(R.id.ll_tab_course_type)
    LinearLayout llTabCourseType;
    @BindView(R.id.cb_version)
    CheckBox cbVersion;
    @BindView(R.id.cb_grade)
    CheckBox cbGrade;
    @BindView(R.id.activity_my_couse_center)
    RelativeLayout activityMyCouseCenter;
    /**
     * Static, so every instance of this fragment and any other class share one value. Each
     * cart-count response overwrites it, and it is handed to the cart screen as "shopping_num".
     */
    public static int shopCarCount = 0;
    private TextView titleView;
    private IconTextView titleArrow;
    private ImageView flyingImage;
    private RecyclerView statisticsRecycler;
    private RecyclerView versionRecycler;
    private RecyclerView gradeRecycler;
    private RvPopAdapter statisticsAdapter;
    private RvPopAdapter versionAdapter;
    private RvPopAdapter gradeAdapter;
    private CoursePagerAdapter pagerAdapter;
    /**
     * Starts at 1 unless the arguments carry a "subject" int. Subject picks, initData and the
     * title text all read it.
     */
    private int subjectId = 1;
    /**
     * -1 stands for the all-versions entry. The grade popup refuses to open while it is -1, and it
     * is sent as-is to getChapterData.
     */
    private int versionId = -1;
    /**
     * Position of the chosen version in versionNames, versionIds and versions. It is valid only
     * once versionNames has been filled by a chapter-data response.
     */
    private int versionIndex = 0;
    /**
     * -1 means no grade is chosen, and the grade label then shows its placeholder text instead of
     * gradeNames.get(gradeIndex).
     */
    private int gradeIndex = -1;
    private int gradeId = -1;
    /**
     * The page whose module id equals this value is shown after each reload. When no module
     * matches, the pager opens at page 0.
     */
    private int moduleId = -1;
    private int packageId = 0;
    private PopupWindow titlePopup;
    private CustomPopupWindow versionPopup;
    private CustomPopupWindow gradePopup;
    private PackageListFragment packageFragment;
    /**
     * Maps subject id to display name. Its iteration order also sets the order of subjectNames,
     * which keeps a popup position equal to keyAt(position).
     */
    private ArrayMap<Integer, String> subjectNameMap = new ArrayMap();    //学科名称
    private List<String> subjectNames = new ArrayList<>();
    private List<String> versionNames = new ArrayList<>();
    private List<Integer> versionIds = new ArrayList<>();
    private List<String> gradeNames = new ArrayList<>();
    private List<String> moduleNames = new ArrayList<>();
    private List<ChapterData.VersionsBean> versions = new ArrayList<>();
    private List<ChapterData.VersionsBean.GradesBean> grades = new ArrayList<>();
    private List<ChapterData.ModulesBean> modules = new ArrayList<>();
    private List<ChapterData.CourseBean> courses = new ArrayList<>();//课程列表
    private List<ChapterData.PagckageBean> packages = new ArrayList<>();//课程包列表
    /**
     * One page per module, index-aligned with moduleNames, which supplies the tab titles.
     */
    private List<View> moduleViews = new ArrayList<>();

    @BindView(R.id.tl_couse_type)
    TabLayout tlCouseType;
    @BindView(R.id.vp_course_choose)
    ViewPager vpCourseChoose;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.fab_shopcar)
    CounterFab fabShopcar;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.fl_filter)
    RelativeLayout flFilter;
    @BindView(R.id.tv_version)
    IconTextView tvVersion;
    @BindView(R.id.tv_grade)
    IconTextView tvGrade;

    /**
     * Reloads the chapter data and cart count each time this is called, whatever the value of
     * visible.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        int currentItem = vpCourseChoose.getCurrentItem();
        if (currentItem < moduleViews.size()) {
            View mCurrentView = moduleViews.get(currentItem);
        }
        initData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup vg) {
        return inflater.inflate(R.layout.fragment_my_couse_center, vg, false);
    }

    /**
     * initListener dereferences titlePopup, versionPopup, gradePopup and the recyclers, so this
     * must run before it. initSubjects runs first because the popups and the title read
     * subjectNames and subjectNameMap.
     */
    @Override
    public void initView(View view) {
        // CourseCenterActivity hosts this fragment with the subject to start at.
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subject");
        }
        initSubjects();
        initPopupWindows();
        initTitleView();
        // The pager is built over the moduleNames and moduleViews list objects. initData clears
        // and refills those same lists, then calls notifyDataSetChanged.
        pagerAdapter = new CoursePagerAdapter(context, moduleNames, moduleViews);
        vpCourseChoose.setAdapter(pagerAdapter);
        tlCouseType.setupWithViewPager(vpCourseChoose);
    }

    /**
     * Has two paths. Subject 8 swaps the pager for a child PackageListFragment with no network
     * call. Any other subject restores the pager if that fragment is showing and sends two
     * independent requests, one for chapter data and one for the cart count.
     */
    @Override
    public void initData() {
        showLoading("正在加载中...");
        Log.e("TAG", "suject=" + subjectId);
        if (subjectId == 8) {
            fabShopcar.setVisibility(View.GONE);
            llTabCourseType.setVisibility(View.GONE);
            vpCourseChoose.setVisibility(View.GONE);
            flFilter.setVisibility(View.GONE);
            // Removes the pager from its container, so the child fragment added to fl_container
            // takes its place. The other branch adds it back.
            flContainer.removeView(vpCourseChoose);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            packageFragment = PackageListFragment.newInstance();
            if (!packageFragment.isAdded()) {
                transaction.add(R.id.fl_container, packageFragment).show(packageFragment).commitAllowingStateLoss();
            } else {
                transaction.show(packageFragment).commitAllowingStateLoss();
            }
            hideLoading();
        } else {
            fabShopcar.setVisibility(View.VISIBLE);
            // Restores the tabs and pager only while a package fragment exists and is not hidden.
            // This keeps the pager from being re-added to flContainer when it is already there.
            if (packageFragment != null && !packageFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().hide(packageFragment).commit();
                llTabCourseType.setVisibility(View.VISIBLE);
                vpCourseChoose.setVisibility(View.VISIBLE);
                flContainer.addView(vpCourseChoose);
            }
            // Subjects 1, 3, 7 and 9 hide the version and grade filter bar, and the rest show it.
            if (subjectId == 1 || subjectId == 3 || subjectId == 7 || subjectId == 9) {
                flFilter.setVisibility(View.GONE);
            } else {
                flFilter.setVisibility(View.VISIBLE);
            }
            // The fourth argument is always -1 and the platform string is "android". The other
            // arguments come from the selection fields as they stand when the request is sent.
            apiService.getChapterData(subjectId, versionId, gradeId, -1, packageId, "android").enqueue(new HttpCallback<BaseResponse<ChapterData>>() {
                @Override
                public void onSuccess(Call<BaseResponse<ChapterData>> call, BaseResponse<ChapterData> response) {
                    // The response can arrive after the fragment has been detached, and the views
                    // and adapters below must not be touched then.
                    if (!isAdded()) return;//页面已关闭
                    // For subjects 1, 3 and 7 the version lists keep their previous contents,
                    // because the filter bar is hidden for them anyway.
                    if (subjectId != 1 && subjectId != 3 && subjectId != 7) {
                        versions = response.getData().getVersions();
                        versionNames.clear();
                        versionIds.clear();
                        if (versions != null) {
                            // Loops over a copy because the body removes from and inserts into
                            // versions. For example, [A(5), All(-1), B(7)] ends as versions [All,
                            // A, B] and versionIds [-1, 5, 7].
                            for (ChapterData.VersionsBean version : new ArrayList<>(versions)) {
                                // The version whose id is -1 is moved to the front of all three
                                // lists, so position 0 is that version. Other code relies on this:
                                // a subject change resets versionIndex to 0 while versionId is -1.
                                // versions, versionIds and versionNames are filled together, so
                                // one index refers to the same version in each.
                                if (version.getId() == -1) {
                                    versions.remove(version);
                                    versions.add(0, version);
                                    versionIds.add(0, version.getId());
                                    versionNames.add(0, version.getName());
                                } else {
                                    versionIds.add(version.getId());
                                    versionNames.add(version.getName());
                                }
                            }
                            versionAdapter.setData(versionNames);
                        }
                    }
                    // These fields must be set before the loop below, because createModuleView
                    // passes courses and packages to each new page adapter.
                    courses = response.getData().getCourse();
                    packages = response.getData().getPackages();
                    modules = response.getData().getModules();

                    moduleNames.clear();
                    moduleViews.clear();
                    // Drops the old page views from the pager before the adapter is told that its
                    // lists changed.
                    vpCourseChoose.removeAllViews();

                    for (ChapterData.ModulesBean module : modules) {
                        moduleNames.add(module.getName());
                    }
                    // Example: with modules of ids [3, 8, 5] and moduleId 8, moduleIndex becomes 1
                    // and the pager opens on the second tab.
                    int moduleIndex = 0;
                    for (int i = 0; i < modules.size(); i++) {
                        int id = modules.get(i).getId();
                        if (id == moduleId) {
                            moduleIndex = i;
                        }
                        moduleViews.add(createModuleView(id));
                    }
                    pagerAdapter.notifyDataSetChanged();
                    Log.e("TAG", "module" + moduleId + "--moduleIndex" + moduleIndex);
                    vpCourseChoose.setCurrentItem(moduleIndex);
                    hideLoading();
                }

                @Override
                public void onError(int status, String errorMsg) {
                    Log.e("TAG", "onError" + errorMsg);
                    hideLoading();
                }
            });
            // Runs in parallel with the chapter request. If it fails, the badge keeps its last
            // value.
            apiService.getNumShopCar().enqueue(new HttpCallback<BaseResponse<ShopCarCountData>>() {
                @Override
                public void onSuccess(Call<BaseResponse<ShopCarCountData>> call, BaseResponse<ShopCarCountData> response) {
                    if (!isAdded()) return;
                    shopCarCount = response.getData().getCount();
                    fabShopcar.setCount(shopCarCount);
                }

                @Override
                public void onError(int status, String errorMsg) {

                }
            });
        }
    }

    @Override
    public void initListener() {
        // Any tab change brings the cart button back on screen if it had slid away.
        tlCouseType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                animateShopCart(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        topbar.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. An open subject popup is closed, and a closed one is opened
                // after the version and grade popups are closed, whose dismiss listeners uncheck
                // their checkboxes.
                if (titlePopup != null && titlePopup.isShowing()) {
                    ObjectAnimator.ofFloat(titleArrow, "rotation", 180f, 0f).setDuration(400).start();
                    titlePopup.dismiss();
                } else {
                    if (versionPopup != null && versionPopup.isShowing()) {
                        versionPopup.dismiss();
                    }
                    if (gradePopup != null && gradePopup.isShowing()) {
                        gradePopup.dismiss();
                    }
                    ObjectAnimator.ofFloat(titleArrow, "rotation", 0f, 180f).setDuration(400).start();
                    // context is the hosting Activity (MainActivity or CourseCenterActivity). The
                    // window is dimmed to 0.7 while the subject popup shows, and the dismiss
                    // listener restores it to 1.0.
                    WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
                    attributes.alpha = 0.7f;
                    ((Activity) context).getWindow().setAttributes(attributes);
                    titlePopup.showAsDropDown(titleView);
                }
            }
        });
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "coursecenter_search");
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
            }
        });
        fabShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"coursecenter_tocart");
                // A logged-in user opens the cart with request code 1201, and onActivityResult
                // reads the count it returns. Other users are sent to the login screen instead.
                if (MyApplication.isLogin()) {
                    Intent intent = new Intent(context, ShoppingCartActivity.class);
                    intent.putExtra("shopping_num", shopCarCount);
                    startActivityForResult(intent, 1201);
                } else {
                    Intent intent = new Intent(context, OneClickLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        cbVersion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state drives the version popup. Checking it opens the popup and
                // sets the arrow icon up, and unchecking it (also done by the popup's dismiss
                // listener) closes the popup and sets the arrow down.
                if (isChecked) {
                    if (versionId == -1) {
                        //全部版本
                        tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pullup));
                    } else {
                        tvVersion.setText(versionNames.get(versionIndex) + " " + getResources().getString(R.string.icon_pullup));
                    }
                    if (gradePopup != null && gradePopup.isShowing()) {
                        gradePopup.dismiss();
                    }
                    versionPopup.showAsDropDown(flFilter);
                } else {
                    if (versionId == -1) {
                        tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pulldown));
                    } else {
                        tvVersion.setText(versionNames.get(versionIndex) + " " + getResources().getString(R.string.icon_pulldown));
                    }
                    if (versionPopup != null && versionPopup.isShowing()) {
                        versionPopup.dismiss();
                    }
                }
                // Disables the label while the popup is open and enables it again once the popup
                // is closed.
                tvVersion.setEnabled(!isChecked);
            }
        });

        cbGrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The grade list comes from the chosen version, so grades can be picked only
                    // after a specific version is chosen.
                    if (versionId > -1) {
                        if (versionPopup != null && versionPopup.isShowing()) {
                            versionPopup.dismiss();
                        }

                        if (gradeIndex == -1) {
                            tvGrade.setText("年级 " + getResources().getString(R.string.icon_pullup));
                        } else {
                            tvGrade.setText(gradeNames.get(gradeIndex) + " " + getResources().getString(R.string.icon_pullup));
                        }
                        gradePopup.showAsDropDown(flFilter);
                    } else {
                        Toast.makeText(context, "请先选择教材版本", Toast.LENGTH_SHORT).show();
                        // Calls this listener again with false, which resets the label and
                        // re-enables tvGrade. The return then skips the setEnabled below.
                        cbGrade.setChecked(false);
                        return;
                    }
                } else {
                    if (gradeIndex == -1) {
                        tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                    } else {
                        tvGrade.setText(gradeNames.get(gradeIndex) + " " + getResources().getString(R.string.icon_pulldown));
                    }
                    if (gradePopup != null && gradePopup.isShowing()) {
                        gradePopup.dismiss();
                    }
                }
                tvGrade.setEnabled(!isChecked);
            }
        });
        // Fires however the subject popup closes, whether by an outside touch, a subject pick or
        // the title toggle. It turns the arrow back and restores full window opacity.
        titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator.ofFloat(titleArrow, "rotation", 180f, 0f).setDuration(400).start();
                WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
                attributes.alpha = 1.0f;
                ((Activity) context).getWindow().setAttributes(attributes);
            }
        });
        // Keeps cbVersion in step when the popup closes without a tap on the checkbox, for example
        // after an item pick or a tap on the blank area.
        versionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbVersion.setChecked(false);
            }
        });
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbGrade.setChecked(false);
            }
        });
        versionRecycler.addOnItemTouchListener(new RecyclerItemClickListener(versionRecycler) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The adapter position indexes versionIds and versions directly. This holds
                // because both lists come from the same response, in the same order, with the -1
                // entry moved to the front of each.
                versionIndex = viewHolder.getAdapterPosition();
                versionId = versionIds.get(versionIndex);
                versionAdapter.setSelectedPosition(versionIndex);
                // Dismissing it runs the dismiss listener, which unchecks cbVersion. versionIndex
                // is already updated by then, so the label shows the newly chosen version name.
                versionPopup.dismiss();

                //获取年级数据
                ChapterData.VersionsBean versionsBean = versions.get(versionIndex);
                // Refills the grade list from the chosen version. The old grade selection stays in
                // gradeIndex until a grade is picked or the all-versions entry resets it.
                grades = versionsBean.getGrades();
                gradeNames.clear();
                for (ChapterData.VersionsBean.GradesBean grade : grades) {
                    gradeNames.add(grade.getName());
                }
                gradeAdapter.setData(gradeNames);
                // Choosing all versions clears the grade filter and reloads at once. Choosing a
                // specific version does not reload yet; it opens the grade popup through cbGrade's
                // listener so a grade can be chosen next.
                if (versionId == -1) {
                    gradeIndex = -1;
                    gradeId = -1;
                    gradeAdapter.setSelectedPosition(gradeIndex);
                    tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                    tvVersion.setText(versionNames.get(versionIndex) + " " + getResources().getString(R.string.icon_pulldown));

                    initData();
                } else {
                    cbGrade.setChecked(true);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
        gradeRecycler.addOnItemTouchListener(new RecyclerItemClickListener(gradeRecycler) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Position indexes grades, which was filled from the same version as gradeNames in
                // the version click handler.
                gradeIndex = viewHolder.getAdapterPosition();
                gradeId = grades.get(gradeIndex).getId();
                gradeAdapter.setSelectedPosition(gradeIndex);
                // The request is queued with the new gradeId before the popup closes. The dismiss
                // listener then unchecks cbGrade and shows the chosen grade name.
                initData();
                gradePopup.dismiss();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    /**
     * Called by each module's ScrollRecycleView, which has this fragment registered as its
     * direction listener.
     */
    @Override
    public void onScrollDown() {
        animateShopCart(false);
    }

    @Override
    public void onScrollUp() {
        animateShopCart(true);
    }

    /**
     * Inflates the title into the top bar's container, shows the current subject name and hides
     * the top bar's left view.
     */
    private void initTitleView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_couse, topbar.titleContainer, false);
        titleView = view.findViewById(R.id.tv_title);
        titleArrow = view.findViewById(R.id.iv);
        titleView.setText(subjectNameMap.get(subjectId));
        topbar.setTitleView(view);
        topbar.getTv_left().setVisibility(View.GONE);
    }

    /**
     * 填充学科数据
     */
    private void initSubjects() {
        subjectNameMap.put(1, "语文");
        subjectNameMap.put(2, "数学");
        subjectNameMap.put(3, "英语");
        subjectNameMap.put(4, "物理");
        subjectNameMap.put(5, "化学");

        // Copies the names in the map's iteration order. This keeps position i in the subject
        // popup equal to subjectNameMap.keyAt(i).
        for (Map.Entry<Integer, String> entry : subjectNameMap.entrySet()) {
            String subjectName = entry.getValue();
            subjectNames.add(subjectName);
        }
    }

    /**
     * Builds one page that lists this module's courses and packages. Add and remove callbacks
     * update the cart, and the scroll direction shows or hides the cart button.
     */
    public View createModuleView(int module_id) {//在rv部分创建监听
        Log.e("TAG", "module" + module_id);
        ScrollRecycleView moduleView = new ScrollRecycleView(context);
        // Reads the courses and packages fields as they stand now, so initData must assign them
        // before calling this.
        RvCourseCenterAdapter adapter = new RvCourseCenterAdapter(context, courses, packages, module_id, new RvCourseCenterAdapter.OnCourseClickListener() {
            @Override
            public void onAddToCart(ChapterData.CourseBean course, ImageView imageView) {
                animateShopCart(true);
                //加购物车，添加到购物车

                addToShopCart(course);

                // A new ImageView with the tapped image's drawable and size becomes the flying
                // copy. It is added to the root layout with no rules, so its animation starts from
                // the layout's top-left.
                flyingImage = new ImageView(context);
                flyingImage.setImageDrawable(imageView.getDrawable());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        imageView.getWidth(), imageView.getHeight());

                // A new flying image is added for every add-to-cart and removed when its animation
                // ends. It ends at alpha 0 and scale 0.
                activityMyCouseCenter.addView(flyingImage, params);
                final ImageView image = flyingImage;
                int[] startLocation = new int[2];
                imageView.getLocationInWindow(startLocation);

                int[] endLocation = new int[2];
                fabShopcar.getLocationInWindow(endLocation);

                // Translates from the window position of the tapped image to the window position
                // of the cart button, for example from (40, 600) to (950, 1700).
                ObjectAnimator moveX = ObjectAnimator.ofFloat(flyingImage, "translationX", startLocation[0], endLocation[0]);
                ObjectAnimator moveY = ObjectAnimator.ofFloat(flyingImage, "translationY", startLocation[1], endLocation[1]);
                ObjectAnimator shrinkX = ObjectAnimator.ofFloat(flyingImage, "scaleX", 1f, 0f);
                ObjectAnimator shrinkY = ObjectAnimator.ofFloat(flyingImage, "scaleY", 1f, 0f);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(flyingImage, "alpha", 1f, 0f);
                AnimatorSet mAnimatorSet = new AnimatorSet();
                // All five animators run together for 700 ms, so the image shrinks and fades while
                // it moves.
                mAnimatorSet.play(shrinkX).with(shrinkY).with(moveX).with(moveY).with(fadeOut);
                mAnimatorSet.setDuration(700);
                mAnimatorSet.start();

                // The listener is added after start(). Because the animation runs asynchronously,
                // it is still in place when the 700 ms run ends. The badge goes up when the server
                // has added the course.
                mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        ((ViewGroup) image.getParent()).removeView(image);
                    }
                });

            }

            @Override
            public void onRemoveFromCart(ChapterData.CourseBean course, ImageView imageView) {
                animateShopCart(true);
                removeFromShopCart(course);
                // The badge goes down at once, without waiting for the delete request. If that
                // request fails, it goes up again.
                fabShopcar.decrease();
            }
        });
        moduleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        moduleView.setAdapter(adapter);
        // Makes this fragment's onScrollDown and onScrollUp slide the cart button out and back in
        // as the list scrolls.
        moduleView.setOnScrollDirectionListener(this);
        moduleView.addOnScrollListener(new RecyclerView.OnScrollListener() {//rv滑动监听
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // A module with no items gets the empty-state layout as its page, and the list view built
        // above is not used.
        return adapter.getItemCount() == 0 ? LayoutInflater.from(context).inflate(R.layout.layout_no_course, null, false) : moduleView;
    }

    /**
     * Posts the course id with 0 as the second argument. The badge rises by one only on a success
     * that does not report exist == 1.
     */
    public void addToShopCart(ChapterData.CourseBean course) {
        apiService.postAddShopCar(course.getId(), 0)
                .enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                        if (!isAdded()) return;
                        // An exist value of 1 means the course was already in the cart, so the
                        // badge stays as it is.
                        if (response.getData().getExist() != 1) {
                            Log.e("TAG", "添加到购物车成功");
                            fabShopcar.increase();
                        } else {
                            Log.e("TAG", "该商品已存在");
                        }
                    }

                    @Override
                    public void onError(int status, String errorMsg) {
                        Log.e("TAG", "errorMsg" + errorMsg);
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends the course id with null as the second argument. On error it shows the message and, if
     * the fragment is still added, puts back the count that the caller already removed.
     */
    public void removeFromShopCart(ChapterData.CourseBean course) {
        apiService.postDelShopCar(course.getId(), null)
                .enqueue(new HttpCallback<BaseResponse<ShopCarDelData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<ShopCarDelData>> call, BaseResponse<ShopCarDelData> response) {
                        Log.e("TAG", "从购物车删除商品成功");
                    }

                    @Override
                    public void onError(int status, String errorMsg) {
                        Log.e("TAG", "errorMsg" + errorMsg);
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        if (!isAdded()) return;
                        fabShopcar.increase();
                    }
                });
    }

    /**
     * 初始化弹出层
     */
    private void initPopupWindows() {
        //教材版本
        View versionContainer = LayoutInflater.from(context).inflate(R.layout.popupwindow_courseversions, null);
        versionRecycler = versionContainer.findViewById(R.id.recyclerView_courseversion);
        versionContainer.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (versionPopup != null && versionPopup.isShowing()) {
                    versionPopup.dismiss();
                }
            }
        });
        // Both filter popups use the same layout and a three-column grid, and they differ only in
        // their data lists.
        versionRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with position 0 selected, which is the all-versions entry once the version lists
        // are filled.
        versionAdapter = new RvPopAdapter(context, versionNames, 0);
        versionRecycler.setAdapter(versionAdapter);
        versionPopup = new CustomPopupWindow(versionContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        versionPopup.setTouchable(true);
        // Non-focusable and not outside-touchable, so taps outside leave this popup open. It
        // closes on its blank area, on its checkbox, on an item pick or when another popup opens.
        versionPopup.setFocusable(false);
        versionPopup.setOutsideTouchable(false);

        //年级
        View gradeContainer = LayoutInflater.from(context).inflate(R.layout.popupwindow_courseversions, null);
        gradeRecycler = gradeContainer.findViewById(R.id.recyclerView_courseversion);
        gradeContainer.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (gradePopup != null && gradePopup.isShowing()) {
                    gradePopup.dismiss();
                }
            }
        });
        gradeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // gradeIndex is -1 here, so no grade starts out selected.
        gradeAdapter = new RvPopAdapter(context, gradeNames, gradeIndex);
        gradeRecycler.setAdapter(gradeAdapter);
        gradePopup = new CustomPopupWindow(gradeContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setTouchable(true);
        gradePopup.setFocusable(false);
        gradePopup.setOutsideTouchable(false);

        //标题
        View stateContainer = LayoutInflater.from(context).inflate(R.layout.popupwindow_statistics, null);
        statisticsRecycler = stateContainer.findViewById(R.id.recyclerView_popwindown_chooseTime);
        statisticsRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        statisticsAdapter = new RvPopAdapter(context, subjectNames, 0);
        statisticsRecycler.setAdapter(statisticsAdapter);
        // Finds the starting subject's position by name. indexOf returns -1 when subjectId is not
        // in the map.
        int subjectIndex = subjectNames.indexOf(subjectNameMap.get(subjectId));
        statisticsAdapter.setSelectedPosition(subjectIndex);
        statisticsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(statisticsRecycler) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The adapter position doubles as the map index, so subjectNames and the map must
                // keep the same order.
                subjectId = subjectNameMap.keyAt(viewHolder.getAdapterPosition());
                String subject = subjectNameMap.get(subjectId);
                titleView.setText(subject);
                // A new subject resets the version to all and clears the grade. Index 0 relies on
                // the all-versions entry being first.
                versionId = -1;
                versionIndex = 0;
                gradeIndex = -1;
                gradeId = -1;
                versionAdapter.setSelectedPosition(0);
                gradeAdapter.setSelectedPosition(-1);
                tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pulldown));
                tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                // Requests data for the new subject before the popup closes, so the request
                // carries the cleared version and grade ids.
                initData();
                statisticsAdapter.setSelectedPosition(viewHolder.getAdapterPosition());
                statisticsAdapter.notifyDataSetChanged();
                titlePopup.dismiss();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
        titlePopup = new PopupWindow(stateContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePopup.setBackgroundDrawable(new BitmapDrawable());
        titlePopup.setTouchable(true);
        // Unlike the filter popups, this one is focusable and closes on outside touches. Its
        // dismiss listener then restores the window opacity.
        titlePopup.setFocusable(true);
        titlePopup.setOutsideTouchable(true);

    }

    /**
     * Reloads on result code 1 from either request code. Request 1111 only reloads, and 1201 also
     * applies the cart count returned under "shopCarNum", with 0 when the extra is missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "requestCode" + requestCode + "--resultCode" + resultCode);
        switch (requestCode) {
            case 1111:
                if (resultCode == 1) {
                    Log.d("VEDIO", "1111");
                    initData();
                }
                break;
            case 1201:
                if (resultCode == 1) {
                    int shopCarNum = data.getIntExtra("shopCarNum", 0);
                    fabShopcar.setCount(shopCarNum);
                    initData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 控制购物车的动画
     *
     * @param show
     */
    private void animateShopCart(boolean show) {
        // Slides the cart button in (show) or out by changing translationX over 800 ms. Each
        // direction starts only from the opposite resting position, so a call made mid-slide or
        // one already in place does nothing.
        if (show) {
            ObjectAnimator animate = ObjectAnimator.ofFloat(fabShopcar, "translationX", 0f);
            animate.setDuration(800);
            // Starts only when the button sits exactly at its hidden offset, so repeated show
            // calls while it is visible or still moving do nothing.
            if (fabShopcar.getTranslationX() == ((ScreenUtils.getScreenWidth(context) - fabShopcar.getLeft()))) {
                animate.start();
            }
        } else {
            // The hidden offset moves the button's left edge by screen width minus its left
            // position. For example, a width of 1080 and a left of 936 give a translationX of 144.
            ObjectAnimator animate = ObjectAnimator.ofFloat(fabShopcar, "translationX", ScreenUtils.getScreenWidth(context) - fabShopcar.getLeft());
            animate.setDuration(800);
            if (fabShopcar.getTranslationX() == 0) {
                animate.start();
            }
        }
    }

}
