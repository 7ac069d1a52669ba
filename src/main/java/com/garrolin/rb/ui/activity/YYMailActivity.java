/*
 * Shows one channel's notices in a pull-to-refresh list that reads bottom-up. onResume always asks
 * the presenter for page 1, and each pull asks for the next page. The results come back through
 * listNoticesReturn or listNoticesOnerrowReturn, which use the shared pageNo to choose between
 * replacing the rows and prepending them. Tapping a row runs GoJump, which parses the row's
 * jumpParam JSON and routes to the reader, a web page, book detail or the fans list depending on
 * connType. onResume uses mPresenter and pageSize, so afterViews must have run before it.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.YYMailAdapter;
import com.garrolin.rb.iview.YYMailIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.presenter.YYMailPresenter;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.ui.widget.OnRefreshListener;
import com.garrolin.rb.ui.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/home/yymail")
public class YYMailActivity extends BaseMvpActivity<YYMailPresenter> implements YYMailIView {

    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerView;
    /**
     * pageNo starts at 1 and grows with each pull; onResume sets it back to 1. Each pull requests the page after the last one.
     */
    int pageNo;
    /**
     * Rows per request, set to 10 in initData and sent as a string with every listNotices call.
     */
    int pageSize;

    List<ListNoticesBean.DataBean.ListBean> listall;

    private YYMailAdapter adapter;

    @Autowired(name = "channelId")
    String channelId;

    @Autowired(name = "itemHeadUrl")
    String itemHeadUrl;

   int colorRefreshBg;

   /**
    * Created in initView, and both time-out callbacks drop every pending callback and message on
    * it.
    */
   private Handler handler;

    /**
     * Holds the parsed jumpParam of the last tapped row. It is reset to null on each tap, so a
     * missing or malformed param leaves it null.
     */
    JSONObject jsonObject;

    //bookId=bookIds
    String jumpBooKId;

    //http 地址
    String jumpConnUrl;

    boolean jumpIsRock;

    /**
     * Shown while chapters are fetched for a connType "4" jump. It is hidden on a chapter list, an
     * error message, an empty list, or an exception before the request starts.
     */
    private ProgressLoading progressBar;

    @Override
    public void afterViews() {
        progressBar = ProgressLoading.create(this);
        // The presenter must exist before onResume sends its first request, and mView is set by
        // hand so results reach this activity.
        mPresenter=new YYMailPresenter(this);
        mPresenter.mView=this;
        initData();
        initView();
    }

    private void initData(){
        listall =new ArrayList<>();
        colorRefreshBg=Color.parseColor("#EB6EA5");
        pageNo=1;
        pageSize=10;
    }

    private void initView(){
        handler=new Handler();
        // The adapter gets whatever itemHeadUrl holds at this point, which is null if the extra
        // was not injected.
        adapter=new YYMailAdapter(R.layout.item_yymail_layout,this, new YYMailAdapter.CCMailAdapterItemClick() {
            @Override
            public void clickItem(ListNoticesBean.DataBean.ListBean bean) {
                GoJump(bean);
            }
        },itemHeadUrl);

        // Change animations are cut to zero duration so updated rows redraw at once.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter is bumped before the request, so after page 1 the first pull sends
                // 2. listNoticesOnerrowReturn steps it back on failure.
                pageNo=pageNo+1;
                mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshTimeOut() {
                // Only clears the handler's queue and leaves pageNo as it is.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onLoadMoreTimeOut() {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }


    @OnClick(R.id.aYYMail_Img_Back)
    public void aLike_Img_Back(){
        finish();
    }


    @Override
    public void listNoticesReturn(ListNoticesBean bean) {

        // Only a pull (pageNo above 1) ends the refresh indicator, because the page-1 load comes
        // from onResume and not from a pull.
        if(pageNo != 1){
            recyclerView.refreshComplete();
        }
        // Each page is reversed before display, so a page [A, B, C] shows as C, B, A. Page 1
        // replaces the data, and later pages are inserted at position 0, above the rows already
        // shown.
        if(bean.getData().getList() != null && !bean.getData().getList().isEmpty()){
            Collections.reverse(bean.getData().getList());
            if(pageNo == 1){
                Log.e("setNewData", ".........");
                adapter.setNewData(bean.getData().getList());
            }else{
                adapter.addData(0,bean.getData().getList());
            }
        }

        // The empty view is decided from the adapter's whole data set, so an empty later page
        // keeps the existing rows and the empty layout stays hidden.
        if(adapter.getData().isEmpty()){
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }else{
            noHaveDate_Layout.setVisibility(View.GONE);
        }

        // Only after page 1 does the list jump to its last row: with 10 rows it scrolls to
        // position 9. Prepended pages do not scroll here.
        if(pageNo == 1){
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }


    }

    @Override
    public void listNoticesOnerrowReturn() {
        // A failed pull is stepped back, so the next pull asks for the same page again.
        if (pageNo > 1) {
            pageNo--;
            recyclerView.refreshComplete();
        }
    }

    /**
     * Acts only when isJump is exactly "1" and connType is non-null. connType "4" opens the
     * reader, "6" a web page, "5" book detail and "10" the fans list, and any other value does
     * nothing.
     */
    public void GoJump(ListNoticesBean.DataBean.ListBean bean){

        Log.e("点击了", ".......");

        if(bean.getIsJump()==null||!bean.getIsJump().equals("1")){
            return;
        }

        if(bean.getConnType()==null){
            return;
        }

        jsonObject = null;
        // A parse failure is only printed, so jsonObject stays null and each case below has to
        // cope with that.
        if(bean.getJumpParam()!=null&&!bean.getJumpParam().equals("")){
            try {
                jsonObject = new JSONObject(bean.getJumpParam());
                Log.e("jsonObject", jsonObject.toString()+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.e("跳转类型", bean.getConnType()+".......");

        switch (bean.getConnType()) {
            case "4":

                progressBar.showLoading();
                // A null jsonObject or a missing key throws inside this try, and the catch only
                // hides the loading indicator.
                try {
                    String bookId = jsonObject.getString("bookId");
                    String copyright = jsonObject.getString("copyright");
                    String bookName = jsonObject.getString("bookName");
                    ChapterHelper.getChapters(bookId, new ChapterHelper.OnChapterPreloadListener() {
                        @Override
                        public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> list) {
                            progressBar.hideLoading();
                            if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(copyright)) {
                                // start at the first chapter unless a read record points elsewhere
                                int index = 0;
                                ReadRecord record = null;
                                try {
                                    // A non-numeric bookId makes parseInt throw. That is
                                    // swallowed, record stays null and the first chapter is used.
                                    record = DatabaseManager.getInstance().getRecord(Integer.parseInt(bookId));
                                } catch (Exception e) {

                                }
                                if (record != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        // The first chapter whose id equals the record's
                                        // chapter_id wins. For example, a record on chapter id 57
                                        // at list index 3 gives index 3, and no match keeps index
                                        // 0.
                                        if (list.get(i).getChapterId() == record.getChapter_id()) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                ARouter.getInstance().build("/home/reading")
                                        .withString("bookId", bookId)
                                        .withSerializable("chapter", list.get(index))
                                        .withBoolean("isLocal", !TextUtils.equals(copyright, "4"))
                                        .withString("bookName", bookName)
                                        .withBoolean("onShelf", true)
                                        .navigation();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            progressBar.hideLoading();
                            ToastUtils.showShort(message);
                        }

                        @Override
                        public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean) {

                        }

                        @Override
                        public void onFirstChapterError(String message) {

                        }

                        @Override
                        public void onChapterEmpty() {
                            // An empty chapter list falls back to the book detail page for the
                            // same bookId.
                            progressBar.hideLoading();
                            ARouter.getInstance().build("/home/bookdetail")
                                    .withString("bookIds", bookId)
                                    .navigation();
                        }
                    });
                } catch (Exception e) {
                    progressBar.hideLoading();
                }


                break;

            case "6":
                // Needs a non-empty connUrl, which is passed as htmlurl to the web route with
                // webTag BookShop and isShowTab "1".
                if(bean.getConnUrl()==null||bean.getConnUrl().equals("")){
                    return;
                }
                try {
                    jumpConnUrl=bean.getConnUrl();
                    ARouter.getInstance().build("/home/jsweb").withString("webTag", "BookShop")
                            .withString("isShowTab","1")
                            .withString("htmlurl", jumpConnUrl).navigation();
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case "5":
                // Skips the jump when jumpParam was absent, could not be parsed, or has no bookId
                // key.
                if(jsonObject==null||jsonObject.equals("")||!jsonObject.has("bookId")){
                    return;
                }
                try {
                    // The id is kept in jumpBooKId and sent as bookIds along with fixed source
                    // page labels.
                    jumpBooKId=jsonObject.getString("bookId");
                    ARouter.getInstance().build("/home/bookdetail").withString("source_page", "YY殿领读页")
                            .withString("source_page_title", "YY殿领读页")
                            .withString("bookIds", String.valueOf(jumpBooKId))
                            .navigation();
                }catch (JSONException e){
                    e.printStackTrace();
                }

                break;
            case "10":
                // Uses the same guard as case "5", and the bookId goes to the fans list route as
                // bookIds.
                if(jsonObject==null||jsonObject.equals("")||!jsonObject.has("bookId")){
                    return;
                }
                try {
                    jumpBooKId=jsonObject.getString("bookId");
                    ARouter.getInstance().build("/home/fanslist").withString("bookIds", String.valueOf(jumpBooKId)).navigation();
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;

        }
    }
    /**
     * Runs on every resume, so coming back to the screen reloads the list from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes listNoticesReturn replace the rows and scroll to the bottom instead
        // of prepending.
        pageNo = 1;
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_y_y_mail;
    }

}
