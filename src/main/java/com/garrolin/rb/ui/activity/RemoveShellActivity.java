/*
 * Lets the user pick books from the shelf and remove them, keeping the selected-count text, the
 * select-all toggle and the remove button in step with the adapter's selection. initData asks the
 * presenter for the shelf, and onShelfSucc either fills the adapter or shows the empty view. Item
 * taps go through addShelf, and tv_all selects or clears every item. rl_remove collects book ids
 * and asks for confirmation in a bottom dialog before calling manageShell, and onRemoveSucc clears
 * the selection and reloads. mIsAll tracks whether every item is selected and decides the tv_all
 * label.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ShelfAdapter;
import com.garrolin.rb.adapter.decoration.ShellDecoration;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.server.entiity.Shell;
import com.garrolin.rb.ui.contract.RemoveShellContract;
import com.garrolin.rb.ui.dialog.ShellRemoveDialog;
import com.garrolin.rb.ui.presenter.RemovePresenter;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.HawkManger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 管理书架
 */
@Route(path = "/home/activity_shelf_remove")
public class RemoveShellActivity extends BasePresenterActivity<RemovePresenter> implements RemoveShellContract.IView {
  /**
   * Position to preselect and scroll to after the first non-empty load; -1 means none, and the
   * generated injector fills it from the intent extra "index".
   */
  int mIndex = -1;
  @BindView(R.id.tv_all)
  TextView tvAll;
  @BindView(R.id.tv_selected)
  TextView tvSelected;
  @BindView(R.id.tv_done)
  TextView tvDone;
  @BindView(R.id.rv_list)
  MyRecyclerView rvList;
  @BindView(R.id.mFreshView)
  MyRefreshLayout mFreshView;
  @BindView(R.id.tv_view)
  TextView tvView;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.tv_remove)
  TextView tvRemove;
  @BindView(R.id.rl_remove)
  RelativeLayout rlRemove;
  private ShelfAdapter mAdapter;
  private GridLayoutManager gridLayoutManager;
  private ShellDecoration mDecoration;
  private boolean mIsAll;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_shell_remove;
  }

  @Override
  protected void initView() {
    mDecoration = new ShellDecoration();
    initAdapter();
  }

  @Override
  protected void initListener() {
    super.initListener();
    mAdapter.setOnItemClickListener((adapter, view, position) -> addShelf(position));
    mAdapter.clearSelect();
    tvSelected.setText("已选择" + mAdapter.getSelectedCount() + "本");
    mIsAll = false;
    tvAll.setText("全选");
    // A pull to refresh drops the current selection and resets the toggle, the count text and the
    // remove button before the reload.
    mFreshView.setOnRefreshListener(layout -> {
      mAdapter.clearSelect();
      getPresenter().getBookShelf(false, false);
      tvRemove.setSelected(false);
      mIsAll = false;
      tvAll.setText("全选");
      tvSelected.setText("已选择" + mAdapter.getSelectedCount() + "本");
    });
  }

  @Override
  protected void initData() {
    super.initData();
    getPresenter().getBookShelf(true, false);
  }

  private void initAdapter() {
    mAdapter = new ShelfAdapter(this);
    mAdapter.setManage(true);
    // Three columns for grid mode; setMode chooses grid or list from the saved shelf orientation.
    gridLayoutManager = new GridLayoutManager(this, 3);
    setMode(HawkManger.getInstance().isShellVertical());
    rvList.setAdapter(mAdapter);
    if (rvList.getItemAnimator() != null) {
      // A change duration of zero removes the cross-fade when an item is rebound, for example when
      // its selection mark changes.
      rvList.getItemAnimator().setChangeDuration(0);
    }
  }

  /**
   * 选择列表项
   * @param position
   */
  private void addShelf(int position) {
    mAdapter.addSelect(position);
    tvSelected.setText("已选择" + mAdapter.getSelectedCount() + "本");
    // When the tap leaves every item selected, the toggle changes to "取消全选" (deselect all), and
    // when any item is unselected it goes back to "全选"; the label is rewritten only when mIsAll
    // actually flips.
    if (mAdapter.isFull()) {
      if (!mIsAll) {
        mIsAll = true;
        tvAll.setText("取消全选");
      }
    } else {
      if (mIsAll) {
        mIsAll = false;
        tvAll.setText("全选");
      }
    }
    tvRemove.setSelected(mAdapter.getSelectedCount() > 0 ? true : false);
  }

  /**
   * 移除书架
   */
  public void removeShelf() {
    List<Integer> selectedIndex = mAdapter.getSelectedIndex();
    if (selectedIndex.isEmpty()) {
      return;
    }
    JSONArray jsonArray = new JSONArray();
    for (int i = 0; i < selectedIndex.size(); i++) {
      int index = selectedIndex.get(i);
      // Indexes at or past the end of the data are skipped, so a selection left over from a longer
      // list adds no id.
      if (index < mAdapter.getData().size()) {
        jsonArray.put(String.valueOf(mAdapter.getItem(index).getBookId()));
      }
    }

    // Nothing is sent until the dialog's remove callback runs; dismissing the dialog leaves the
    // selection as it is.
    DialogHelper.showBottom(this, false, new ShellRemoveDialog(this, new ShellRemoveDialog.OnShelfRemoveListener() {
      @Override
      public void onShelfRemove() {
        getPresenter().manageShell(jsonArray);
      }

      @Override
      public void onShelfDismiss() {

      }
    }));
  }

  /**
   * 设置模式(列表或网格)
   * @param isVertical
   */
  private void setMode(boolean isVertical) {
    if (mAdapter != null) {
      // Vertical mode uses a one-column list with item type 1 and no decoration; otherwise the
      // three-column grid uses type 2 with ShellDecoration.
      if (isVertical) {
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter.setType(1);
        rvList.removeItemDecoration(mDecoration);
      }
      else {
        rvList.setLayoutManager(gridLayoutManager);
        mAdapter.setType(2);
        rvList.addItemDecoration(mDecoration);
      }
    }
  }

  @Override
  public void onShelfSucc(List<Shell> shelfBeans, boolean isEditEmpty) {
    mFreshView.finishRefresh();
    if (shelfBeans == null || shelfBeans.isEmpty()) {
      // An empty result shows the empty view, but if isEditEmpty is set the screen closes instead.
      if (!isEditEmpty) {
        mAdapter.setNewData(new ArrayList<>());
        llEmpty.setVisibility(View.VISIBLE);
      }
      else {
        finish();
      }
    }
    else {
      mAdapter.setNewData(shelfBeans);
      llEmpty.setVisibility(View.GONE);
      // mIndex is used once: the item is selected and scrolled to the top, then reset so later
      // reloads do not repeat it. The cast holds in both modes because GridLayoutManager extends
      // LinearLayoutManager.
      if (mIndex != -1) {
        addShelf(mIndex);
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(mIndex, 0);
        mIndex = -1;
      }
    }
  }

  @Override
  public void onShelfError() {
    mFreshView.finishRefresh();
    ToastUtils.showShort("获取书架失败，请重试");
  }

  @Override
  public void onRemoveSucc() {
    mAdapter.clearSelect();
    // This reload passes true as the second argument, and it is the only call here that does.
    getPresenter().getBookShelf(false, true);
    resetText();
  }

  private void resetText() {
    tvSelected.setText("已选择0本");
    tvAll.setText("全选");
    mIsAll = false;
    tvRemove.setSelected(mAdapter.getSelectedCount() > 0);
  }

  @Override
  public void onRemoveError() {
    ToastUtils.showShort("移除失败，请重试");
  }

  @Override
  public void onLoading(boolean isLoading) {
    showLoading(isLoading);
  }

  @OnClick({R.id.tv_all, R.id.tv_done, R.id.tv_view, R.id.rl_remove})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_all:
      // With no books there is nothing to select, so the toggle and the count stay unchanged.
      if (mAdapter.getData().isEmpty()) {
        return;
      }
      if (!mIsAll) {
        tvAll.setText("取消全选");
      }
      else {
        tvAll.setText("全选");
      }
      mIsAll = !mIsAll;
      mAdapter.selectAll(mIsAll);
      tvSelected.setText("已选择" + mAdapter.getSelectedCount() + "本");
      tvRemove.setSelected(mAdapter.getSelectedCount() > 0);
      break;
      case R.id.tv_done:
       finish();
      break;
      case R.id.tv_view:
        // Posts an event with code 6 and then closes the screen.
        EventBusUtil.sendEvent(new Event<>(6));
        finish();
      break;
      case R.id.rl_remove:
      removeShelf();
      break;
      default:break;
    }
  }

}
