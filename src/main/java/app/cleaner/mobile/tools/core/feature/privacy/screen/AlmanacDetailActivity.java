/*
 * Shows the almanac for one day, split into time slots. The date comes from the launching Intent
 * and defaults to today. That date is handed to AlmanacViewModel, and when its LiveData delivers
 * the lucky times, each DayAlmanac is wrapped in a DayItem. Two views are then built from that
 * list: a ViewPager2 of per-slot fragments and a one-row grid of slot headers. The selection lives
 * in currentIndex, selectedDay and each DayItem's flag. Tapping a header moves the pager, and a
 * page change marks the item and redraws the grid, so the two views stay in step.
 */
package app.cleaner.mobile.tools.core.feature.privacy.screen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.client.core.module.data.almanac.bean.DayAlmanac;
import apz.winapzuis.pspyjfs.tgsj.mzhd.jmtdlgud.arjts.cxccxt.BaseActivity;
import apz.winapzuis.pspyjfs.tgsj.mzhd.kskt.gdjlznr.pcskhs.R;
import app.cleaner.tool.phone.main.feature.clean.residue.scan.TitleBarView;
import apz.winapzuis.pspyjfs.tgsj.mzhd.wcihqvpg.AlmanacTimeFragment;
import apz.winapzuis.pspyjfs.tgsj.mzhd.znwx.AlmanacDetailBinding;

import com.calendar.CommData.DateInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.notify.AlmanacConstants;
import app.calendar.client.core.module.model.AlmanacViewModel;
import common.LuckyTimes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** @noinspection ALL*/public class AlmanacDetailActivity extends BaseActivity {

    /**
     * Inflated in onCreate before initData runs; every view is reached through it, so nothing that
     * touches a view may run before that assignment.
     */
    private AlmanacDetailBinding binding;

    // 当前日期信息
    private DateInfo dateInfo;

    /**
     * Month is 1-based: the default adds 1 to Calendar.MONTH, so March gives 3. The same value
     * feeds both the title and DateInfo.
     */
    private int year;
    private int month;
    private int day;

    // 当天各时辰的数据
    private List<DayItem> dayList;

    // 当前选中的index
    private int currentIndex;

    /** @noinspection FieldCanBeLocal*/
    private AlmanacViewModel viewModel;

    /**
     * After initDayGrid this holds the header grid adapter, and the pager callback uses it to look
     * items up by position; initDayRecycler also assigns it.
     */
    private CommonAdapter<DayItem> dayAdapter;
    /**
     * The item whose flag is currently true, kept so the next selection change can clear it
     * without scanning the list.
     */
    private DayItem selectedDay;
    /**
     * Used only to supply today's date when the Intent lacks an extra.
     */
    private Calendar calendar;

    /**
     * Static pass-throughs to private state; the LiveData observer uses getDayList and the two
     * refresh methods below to fill the list and build the views.
     */
    public static List getDayList(AlmanacDetailActivity almanacDetailActivity) {
        return almanacDetailActivity.dayList;
    }

    public static int getCurrentIndex(AlmanacDetailActivity almanacDetailActivity) {
        return almanacDetailActivity.currentIndex;
    }

    public static DayItem setSelectedDay(AlmanacDetailActivity almanacDetailActivity, DayItem dayItem) {
        almanacDetailActivity.selectedDay = dayItem;
        return dayItem;
    }

    public static int setCurrentIndex(AlmanacDetailActivity almanacDetailActivity, int i) {
        almanacDetailActivity.currentIndex = i;
        return i;
    }

    public static void refreshDetailPager(AlmanacDetailActivity almanacDetailActivity) {
        almanacDetailActivity.initDetailPager();
    }

    public static void refreshDayGrid(AlmanacDetailActivity almanacDetailActivity) {
        almanacDetailActivity.initDayGrid();
    }

    public static CommonAdapter getDayAdapter(AlmanacDetailActivity almanacDetailActivity) {
        return almanacDetailActivity.dayAdapter;
    }

    public static AlmanacDetailBinding getBinding(AlmanacDetailActivity almanacDetailActivity) {
        return almanacDetailActivity.binding;
    }

    public static DayItem getSelectedDay(AlmanacDetailActivity almanacDetailActivity) {
        return almanacDetailActivity.selectedDay;
    }

    /**
     * The title bar's back action simply finishes this screen.
     */
    private void initTitleBar() {
        binding.titleBar.setOnBackClickListener(new TitleBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                AlmanacDetailActivity.this.finish();
            }
        });
    }

    /**
     * Builds a horizontal list of full slot details over the same dayList, with a LinearSnapHelper
     * so scrolling settles on one item.
     */
    private void initDayRecycler() {
        binding.timeDetailList.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.timeDetailList.setLayoutManager(layoutManager);

        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.timeDetailList);

        dayAdapter = new CommonAdapter<DayItem>(this, R.layout.item_almanac_time_detail, dayList) {
            @Override
            public void convert(ViewHolder holder, DayItem item, int position) {
                TextView timeChinaTv = holder.getView(R.id.almanac_time_china);
                TextView luckTv = holder.getView(R.id.almanac_luck);
                TextView timeTv = holder.getView(R.id.almanac_time);
                TextView dutyGodTv = holder.getView(R.id.almanac_duty_god);
                TextView dutyGodDescTv = holder.getView(R.id.almanac_duty_god_desc);

                timeChinaTv.setText(getString(R.string.almanac_good_and_bad_time_china, item.getInfo(item).timeChina));
                luckTv.setText(item.getInfo(item).luck);
                timeTv.setText(item.getInfo(item).time);
                dutyGodTv.setText(
                        getString(
                                R.string.almanac_good_and_bad_zhishen,
                                item.getInfo(item).simpleTimeChina,
                                item.getInfo(item).dutyGod
                        )
                );
                dutyGodDescTv.setText(item.getInfo(item).dutyGodDesc);


                // Red only when the luck text is exactly 吉; other values keep the view's existing
                // color.
                if (luckTv.getText().equals("吉")) {
                    luckTv.setTextColor(getResources().getColor(R.color.common_red_ED5836));
                }
            }
        };
        binding.timeDetailList.setAdapter(dayAdapter);
        // Opens the list on the slot already chosen as current.
        binding.timeDetailList.scrollToPosition(currentIndex);

        binding.timeDetailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout position of the first attached child is taken as the selected slot;
                // for example, scrolling until item 3 is the leftmost child makes 3 the current
                // index.
                int i = binding.timeDetailList.getChildLayoutPosition(binding.timeDetailList.getChildAt
                        (0));
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                Log.e("testA", "onScrolled: " + layoutManager.findFirstVisibleItemPosition() + ";" + layoutManager.findLastVisibleItemPosition());

                // Only acts when the leftmost item changes, so repeated scroll events within the
                // same item do nothing.
                if (currentIndex != i) {
                    DayItem day = dayAdapter.getDatas().get(i);
                    if (selectedDay != null && currentIndex != -1) // 去掉上个选中
                        DayItem.setSelected(selectedDay, false);

                    currentIndex = i; // 当前选中
                    DayItem.setSelected(day, true);
                    // Redraws the header grid, not this list, so the header highlight follows the
                    // scroll.
                    binding.dayList.getAdapter().notifyDataSetChanged();
                    selectedDay = day; // 记录选中的时辰
                }
            }
        });
    }

    /**
     * Must run after binding is set, since it writes the title. It leaves dayList empty for the
     * LiveData observer to fill.
     */
    private void initData() {
        calendar = Calendar.getInstance();
        // 从Intent获取日期信息
        this.year = getIntent().getIntExtra("year", calendar.get(Calendar.YEAR));
        this.month = getIntent().getIntExtra("month", calendar.get(Calendar.MONTH) + 1);
        this.day = getIntent().getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
        this.dateInfo = new DateInfo(year, month, day);

        binding.titleBar.setTvRightTitle(getString(R.string.suitable_avoid_month_day, month, day));

        this.dayList = new ArrayList<>();

        initTitleBar();
    }

    /**
     * Precondition: dayList is non-empty, because GridLayoutManager needs a span count of at least
     * one. The span equals the item count, so every header sits on one row; for example, 12 slots
     * make 12 columns.
     */
    private void initDayGrid() {
        binding.dayList.setLayoutManager(new GridLayoutManager(this, dayList.size()));

        dayAdapter = new CommonAdapter<DayItem>(this, R.layout.item_almanac_time_header, dayList) {
            @Override
            public void convert(ViewHolder holder, DayItem item, int position) {
                LinearLayout ll_container = holder.getView(R.id.ll_container);
                TextView timeTv = holder.getView(R.id.almanac_time);
                TextView goodOrBadTv = holder.getView(R.id.almanac_good_or_bad);

                timeTv.setText(item.getInfo(item).simpleTimeChina);
                goodOrBadTv.setText(item.getInfo(item).luck);
                // Background and time color are reset on every bind because views are reused. The
                // current-time and selected checks below then override in that order, so the
                // selected style wins when both apply.
                holder.itemView.setBackground(getResources().getDrawable(R.color.common_transparent)); // 置为透明
                timeTv.setTextColor(getResources().getColor(R.color.good_and_bad_header_normal));


                // The good/bad label turns red when it equals the suit string resource and black
                // otherwise.
                if (goodOrBadTv.getText().equals(getString(R.string.almanac_suit_avoid_suit))) {
                    goodOrBadTv.setTextColor(getResources().getColor(R.color.common_red_ED5836));
                } else {
                    goodOrBadTv.setTextColor(getResources().getColor(R.color.common_black));
                }

                // 当前时间
                if (item.getInfo(item).isCurrentTime) {
                    holder.itemView.setBackground(getResources().getDrawable(R.drawable.bg_almanac_time_current));
                }

                // 选中
                if (DayItem.isSelected(item)) {
                    holder.itemView.setBackground(getResources().getDrawable(R.drawable.bg_almanac_time_selected));
                    timeTv.setTextColor(getResources().getColor(R.color.common_white));
                    goodOrBadTv.setTextColor(getResources().getColor(R.color.common_white));
                }


            }
        };

        // Seeds selectedDay from currentIndex, which is the current-time slot or the default 0, so
        // the first deselection has a target; currentIndex must be below the list size.
        selectedDay = dayAdapter.getDatas().get(currentIndex);
        // 点击事件
        dayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 忽略无效位置
                if (position != RecyclerView.NO_POSITION) {
                    // Tapping the header that is already selected skips the flag changes, but the
                    // pager is still moved to that position.
                    if (currentIndex != position) {
                        DayItem day = dayAdapter.getDatas().get(position);

                        // 去掉上个选中
                        if (selectedDay != null && currentIndex != -1) {
                            DayItem.setSelected(selectedDay, false);
                            // Only the old and the new cell are redrawn, through notifyItemChanged
                            // on their two positions.
                            dayAdapter.notifyItemChanged(currentIndex);
                        }

                        currentIndex = position; // 当前选中
                        DayItem.setSelected(day, true);
                        dayAdapter.notifyItemChanged(position);
                        // When the tap changes the page, onPageSelected in initDetailPager also
                        // runs and repeats the same selection with the same values.
                        selectedDay = day; // 记录选中的时辰
                    }

                    // 把viewPager切到对应的index
                    binding.viewPager.setCurrentItem(position, false);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });

        binding.dayList.setAdapter(dayAdapter);
    }

    /**
     * Creates one fragment per DayItem. The counter tag picks the matching
     * AlmanacConstants.TIME_LIST entry, so that list needs at least as many entries as dayList.
     */
    private void initDetailPager() {
        binding.viewPager.setVisibility(View.VISIBLE);
        List<AlmanacTimeFragment> fragmentList = new ArrayList<>();
        int tag = 0;
        for (DayItem day : dayList) {

            AlmanacTimeFragment fragment = DetailFragmentFactory.newInstance(day.getInfo(day), AlmanacConstants.TIME_LIST.get(tag));
            fragmentList.add(fragment);
            tag ++;
        }

        binding.viewPager.setAdapter(new DetailFragmentStateAdapter(this, fragmentList));
        // Opens on the selected slot with no animation.
        binding.viewPager.setCurrentItem(currentIndex, false);
        // 监听子页面的切换事件
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // dayAdapter is read when the page changes, not when this callback is registered,
                // so it sees the grid adapter that initDayGrid assigns right after this method.
                // Position indexes the same dayList the pages were built from.
                DayItem day = dayAdapter.getDatas().get(position);
                DayItem.setSelected(selectedDay, false); // 去掉上个选中
                DayItem.setSelected(day, true); // 选中当前页面
                currentIndex = position; // 当前选中
                // Refreshes the whole grid, while the click handler redraws only two cells.
                binding.dayList.getAdapter().notifyDataSetChanged(); // 刷新下面列表
                selectedDay = day; // 记录选中的时辰
            }
        });
    }

    /**
     * The observer is registered before loadLuckyTimes is called, so the loaded result reaches it.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(AlmanacViewModel.class);
        viewModel.getLuckyTimeLiveData().observe(this, new Observer<LuckyTimes>() {
            @Override
            public void onChanged(LuckyTimes luckyTimes) {
                for (DayAlmanac data : luckyTimes.timeLuckyList) {
                    DayItem dayItem = new DayItem();
                    DayItem.setInfo(dayItem, data);

                    // 记录当前时间
                    if (data.isCurrentTime) {
                        DayItem.setSelected(dayItem, true);
                        // The index is taken as the list size before the add, which is the
                        // position the item is about to get; if the third item is flagged,
                        // currentIndex becomes 2. With no flagged item, currentIndex keeps its
                        // default of 0; with several, the last one wins.
                        currentIndex = getDayList(AlmanacDetailActivity.this).size();
                    }
                    getDayList(AlmanacDetailActivity.this).add(dayItem); // 添加到列表
                }


                // Both views are built only after the loop, once dayList holds every slot. The
                // pager is built first, then the grid that creates dayAdapter.
                AlmanacDetailActivity.refreshDetailPager(AlmanacDetailActivity.this); // 数据已经准备好,开始加载数据
                AlmanacDetailActivity.refreshDayGrid(AlmanacDetailActivity.this); // 数据已经准备好,开始加载数据
            }
        });
        // Loads using the DateInfo built in initData, which is why initData runs before
        // initViewModel.
        viewModel.loadLuckyTimes(dateInfo);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and setContentView come first because initData already writes to the title bar
        // through the binding.
        binding = AlmanacDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hands back the prebuilt fragment stored at each position; the page count is the size of that
     * list.
     */
    public class DetailFragmentStateAdapter extends FragmentStateAdapter{
        public List<AlmanacTimeFragment> fragments;

        public DetailFragmentStateAdapter(FragmentActivity fragmentActivity, List<AlmanacTimeFragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position) ;
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    public String classNameTag() { classNameRepeat(); String tag = getClass().getSimpleName(); return tag.isEmpty() ? tag : tag + tag; }
    public String classNameEcho() { classNameMirror(); String tag = getClass().getSimpleName(); return tag.isEmpty() ? tag : tag + tag; }
    public String classNameRepeat() { classNameEcho(); String tag = getClass().getSimpleName(); return tag.isEmpty() ? tag : tag + tag; }
    public String classNameMirror() { classNameEcho(); String tag = getClass().getSimpleName(); return tag.isEmpty() ? tag : tag + tag; }

    public void warmUpLoop() {
        for (int i = 0; i < 25; i++) {}
    }

    public void warmUpLoopLong() {
        for (int i = 0; i < 76; i++) {}
    }

    /**
     * Pairs one slot's DayAlmanac with the selection flag read by the grid binder. Its accessors
     * are static and take the item as the first argument, and both setters return the value they
     * store.
     */
    public static class DayItem {
        private DayAlmanac info;
        /**
         * False by default. It is set true for the current-time slot during loading, then moved by
         * the click, scroll and page callbacks.
         */
        private boolean selected = false;

        public static DayAlmanac getInfo(DayItem item) {
            return item.info;
        }

        public static DayAlmanac setInfo(DayItem item, DayAlmanac info) {
            item.info = info;
            return info;
        }

        public static boolean isSelected(DayItem item) {
            return item.selected;
        }

        public static boolean setSelected(DayItem item, boolean selected) {
            item.selected = selected;
            return selected;
        }
    }
}
