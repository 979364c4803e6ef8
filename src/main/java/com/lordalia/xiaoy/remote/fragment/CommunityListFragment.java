/*
 * Shows a paged, pull-to-refresh feed of community posts, each with author, URL-decoded text, a
 * thumbnail grid, like avatars and comments, and lets the user like and comment. All posts live in
 * communityList, which CommunityAdapter binds through the LRecyclerViewAdapter wrapper, and every
 * change to that list is followed by a redraw through the wrapper. The presenter is handed this
 * fragment. Public methods such as showCommunityList, onLikeSuccess, onCommentSuccess and
 * handleLoadResult fold results or failures into the list, and the isRefreshing and isLoadingMore
 * flags decide how a page merges. Refreshed and first pages are cached as JSON in a file and read
 * back when a load fails without network, while the lifecycle callbacks require a
 * BackHandlerInterface host, register a broadcast receiver and report page times to analytics.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.analytics.PageNames;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.TagObj;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityList;
import com.lordalia.xiaoy.remote.domain.entity.community.ImgFileNameInfo;
import com.lordalia.xiaoy.remote.domain.entity.community.Like;
import com.lordalia.xiaoy.remote.domain.entity.community.ReviewContent;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.presenter.CommunityListPresenter;
import com.lordalia.xiaoy.remote.presenter.FriendAddPresenter;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.utils.FileUtils;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.widget.CircleImageView;
import com.lordalia.xiaoy.remote.widget.GapView;
import com.lordalia.xiaoy.remote.widget.photoview.PhotoView;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyPageAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fragment that itself handles clicks on the comment send button and the reload button; onCreate
 * throws unless the host activity implements BackHandlerInterface.
 */
public class CommunityListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Never attached to the list directly: setupViews and loadCachedList always set
     * wrapperAdapter, so change notifications go through wrapperAdapter.
     */
    CommunityAdapter adapter;
    LRecyclerViewAdapter wrapperAdapter;

    @Inject
    public CommunityListPresenter presenter;

    @Inject
    public FriendAddPresenter flagPresenter;

    LRecyclerView listView;

    LinearLayout commentLayout;

    EditText commentInput;

    /**
     * Index into communityList of the post that submitComment, onLikeSuccess and onCommentSuccess
     * act on; each calls communityList.get(selectedPosition), so it must be a valid index when
     * they run.
     */
    int selectedPosition;


    /**
     * Reset to false by onCommentSuccess once a comment is posted.
     */
    boolean isReplying = false;
    /**
     * setupViews asks the presenter for pageSize posts starting at offset communityList.size(),
     * which is 0 on that path.
     */
    int pageSize = 10;
    /**
     * Taken from the last page's getCount, in both showCommunityList and loadCachedList.
     */
    int totalCount = 0;
    /**
     * Posts held after the last merge; a first page of 10 followed by one load-more of 10 gives
     * 20.
     */
    int loadedCount = 0;
    /**
     * isRefreshing and isLoadingMore pick the merge in showCommunityList: refresh replaces,
     * load-more appends, both false is an initial load that replaces; if both are true the refresh
     * branch wins. handleLoadResult also reads isRefreshing to stop the header on error.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;


    @Inject
    StatisticSpyImpl statistic;

    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Backing list of CommunityAdapter, whose getItemCount returns its size, so the RecyclerView
     * only stays consistent if each mutation here is followed by a notify.
     */
    List<CommunityInfo> communityList = new ArrayList<>();

    private TextView commentButton;
    /**
     * Reload panel, shown on load errors or an empty cache and hidden after a successful load or a
     * cache hit.
     */
    private LinearLayout reloadView;
    private Button reloadButton;
    private TextView reloadText;


    /**
     * Host activity cast in onCreate; onStart reports this fragment to it as the selected one.
     */
    protected BackHandlerInterface backHandler;
    int currentPage = 1;
    Handler handler = new RefreshHandler(this);

    /**
     * Trimmed input text as of the last send attempt.
     */
    private String commentText;
    /** The last comment as sent, URL-encoded; a successful reply shows it from here. */
    private String sentComment;
    /**
     * A single listener shared by every thumbnail PhotoView; the TagObj set on each thumbnail is
     * what distinguishes one click from another.
     */
    private View.OnClickListener imageClickListener = new PictureClickListener(this);
    /**
     * Set in onStart; onPause and onDestroy report the time since then, e.g. a start at 10000 ms
     * and a pause at 25000 ms report 15000.
     */
    private long pageStartTime;
    /**
     * Runtime simple class name used as the page key for every page-agent call, so a subclass
     * would report under its own name.
     */
    private String pageTag = getClass().getSimpleName();
    /**
     * Registered for moveTopAction in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver moveTopReceiver = new ScrollToTopReceiver(this);
    /**
     * Contract the host activity must implement; onStart passes this fragment to it on every
     * start.
     */
    public interface BackHandlerInterface {
        public void setSelectedFragment(CommunityListFragment selectedFragment);
    }

    /**
     * Order matters: injection comes first so presenter and statistic exist, the presenter
     * receives this fragment before setupViews calls its load methods, and ButterKnife binds
     * ll_content only after inflation. Inflating with a null parent means the layout root's
     * layout_ attributes are not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getHostComponent(ActivityComponent.class).inject(this);
        presenter.setFragment(this);
        View view = inflater.inflate(R.layout.fragment_community_list, null);
        setupViews(view);
        ButterKnife.bind(this, view);
        // Each created view adds a layout listener on the activity's decor view, which
        // onDestroyView removes again.
        observeKeyboard();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Umeng page tracking starts on every resume and ends in onPause.
        MobclickAgent.onPageStart(PageNames.pageYguaStart);
        XiaoyPageAgent.onPageResume(statistic, pageTag, null);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PageNames.pageYguaEnd);

        // The reported duration runs from the last onStart, not from onResume.
        long stopTime = System.currentTimeMillis();
        XiaoyPageAgent.onPagePause(statistic, pageTag, (stopTime - pageStartTime), null);

    }

    /**
     * Wires up the list, the comment bar and the reload panel, and starts the data loads; runs
     * once for each onCreateView.
     */
    private void setupViews(View view) {
        // User info is fetched only when no phone user is cached on the application; saveUserInfo
        // stores the result.
        if (Yremote2Application.getApp().getPhoneUser() == null) {
            presenter.loadUserInfo();
        }

        // Only an empty list starts the first page load, so when this fragment instance outlives
        // its view, a recreated view reuses the posts already held.
        if (communityList.size() == 0) {
            showLoading("加载中");
            presenter.loadCommunityList(communityList.size(),pageSize);
        }
        listView = (LRecyclerView) view.findViewById(R.id.community_recyclerView);
        commentLayout = (LinearLayout) view.findViewById(R.id.layout_comment);
        commentInput = (EditText) view.findViewById(R.id.et_content);
        commentButton = (TextView) view.findViewById(R.id.button_comment);
        reloadView = (LinearLayout) view.findViewById(R.id.community_reload_view);
        reloadButton = (Button) view.findViewById(R.id.btnReload);
        reloadText = (TextView) view.findViewById(R.id.tvReload);

        // Vertical linear layout for the feed.
        listView.setLayoutManager(new LinearLayoutManager(context));

        commentButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        // Pull-to-refresh, load-more and two scroll hooks each receive this fragment;
        // addOnScrollListener is RecyclerView's, while setOnScrollListener is LRecyclerView's own.
        listView.setOnRefreshListener(new CommunityRefreshListener(this));
        listView.addOnScrollListener(new ScrollHideListener(this));
        // GapView serves as the refresh header view.
        listView.setRefreshHeader(new GapView(getContext()));
        listView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow1);
        listView.setOnLoadMoreListener(new LoadMoreListener(this));
        listView.setOnScrollListener(new ScrollFocusHideListener(this));

        // The adapter is created here, so the creation branch in loadCachedList only runs if this
        // has not happened yet.
        adapter = new CommunityAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        listView.setAdapter(wrapperAdapter);
    }

    /**
     * Runs DelayedLoadAction once after 2.4 seconds; Observable.timer emits on RxJava's
     * computation scheduler by default, not on the main thread.
     */
    final void scheduleDelayedLoad() {
        Observable.timer(2400, TimeUnit.MILLISECONDS).subscribe(new DelayedLoadAction(this));
    }

    /**
     * Handles the comment send button and the reload button; other ids do nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_comment:
                submitComment();
                break;
            case R.id.btnReload:
                showLoading("加载中");
                // Posting to reloadButton's queue runs LoadRunnable on the main thread 500 ms
                // later, after the loading state is already showing.
                reloadButton.postDelayed(new LoadRunnable(CommunityListFragment.this), 500);
                break;

        }
    }

    /**
     * Sends the input, URL-encoded, as a comment on the selected post; the input field is only
     * cleared later, in onCommentSuccess.
     */
    private void submitComment() {
        commentText = commentInput.getText().toString().trim();
        // After trim(), whitespace-only input is empty and is rejected with a toast instead of
        // being sent.
        if (!TextUtils.isEmpty(commentText) && commentText.length() > 0) {
            String urlText = "";
            try {
                // URL-encoded as UTF-8, e.g. "a b&c" becomes "a+b%26c"; the bind code decodes it
                // back with URLDecoder.
                urlText = URLEncoder.encode(commentText, "UTF-8");

            } catch (Exception e) {
                Log.e("toURLEncoded error:", e.toString());
            }
            presenter.comment(communityList.get(selectedPosition).getCommunityId(), urlText);
            sentComment = urlText;
            // The analytics event fires as soon as the request is made, before any answer arrives.
            MobclickAgent.onEvent(context, EventNames.yguaPostCommentSuccess);
        } else {
            showToast("评论内容不能为空");
        }
    }

    /**
     * Merges a loaded page into communityList according to the two flags, records counts and
     * redraws; a null page goes to the error path.
     */
    public void showCommunityList(CommunityList data) {
        if (data != null) {
            totalCount = data.getCount();
            // Refresh: replace all posts, stop the refresh header and overwrite the file cache
            // with the page as Gson JSON.
            if (isRefreshing) {
                MobclickAgent.onEvent(context, EventNames.yguaRefreshContent);
                communityList.clear();
                communityList.addAll(data.getCommunityInfo());
                listView.loadComplete(20);
                FileUtils.writeFile(context,"community_list_data",new Gson().toJson(data));
            } else if (isLoadingMore) {
                communityList.addAll(data.getCommunityInfo());
                listView.loadComplete(20);
            } else {
                communityList.clear();
                communityList.addAll(data.getCommunityInfo());
                FileUtils.writeFile(context,"community_list_data",new Gson().toJson(data));
            }
            // Counted after the merge, e.g. 10 held plus a page of 10 gives 20.
            loadedCount = communityList.size();

            wrapperAdapter.notifyDataSetChanged();

    } else

    {
        // A null page counts as a failure, so handleLoadResult chooses between the cache and the
        // reload panel.
        handleLoadResult(true);
    }

}

    /**
     * Network-less fallback: rebuilds communityList from the JSON that showCommunityList cached,
     * or shows the reload panel when the cache is empty.
     */
    private void loadCachedList(){
        String cachedData = FileUtils.readFileAsString(context, "community_list_data");
        if (!TextUtils.isEmpty(cachedData)){
            reloadView.setVisibility(View.GONE);

            // Parsed with JsonSerializer into the same CommunityList type that was written with
            // Gson.
            JsonSerializer serializer = new JsonSerializer();
            CommunityList data = serializer.fromJson(cachedData, CommunityList.class);
            totalCount = data.getCount();
            communityList.clear();
            communityList.addAll(data.getCommunityInfo());
            loadedCount = communityList.size();
            // Creates and attaches an adapter only if none exists; otherwise the existing wrapper
            // is notified.
            if (adapter == null) {
                adapter = new CommunityAdapter(context);
                wrapperAdapter = new LRecyclerViewAdapter(adapter);
                listView.setAdapter(wrapperAdapter);
            } else {
                wrapperAdapter.notifyDataSetChanged();
            }
        }else{
            reloadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies a successful like to the selected post locally instead of reloading it: prepends a
     * Like, raises the count and marks the post as own.
     */
    public void onLikeSuccess(Flag data) {
        PhoneUser phoneUser = Yremote2Application.getApp().getPhoneUser();
        Like like = new Like();
        // With a known user the like carries their id, so the next bind finds that id and shows
        // the highlighted heart; without a user only a fixed default head image is set and no id.
        if (phoneUser != null) {
            like.setHeadImg(phoneUser.getHeadImg());
            like.setPhoneUserId(phoneUser.getId());
        } else {
            like.setHeadImg("http://images.example/phoneUser/defaultHead/default.jpg");
        }
        // Prepended, so the new avatar is the first of the at most seven heads drawn.
        communityList.get(selectedPosition).getLikes().add(0, like);
        // E.g. a count of 4 becomes 5 and the post then shows "(5)".
        int likeCount = communityList.get(selectedPosition).getLikesCount() + 1;
        communityList.get(selectedPosition).setLikesCount(likeCount);
        communityList.get(selectedPosition).setOwn(1);

        wrapperAdapter.notifyDataSetChanged();

    }

    /**
     * Applies a successful comment locally: always hides the keyboard and comment bar, and only
     * when a phone user is known prepends a ReviewContent and bumps the comment count.
     */
    public void onCommentSuccess(Flag data) {
        hideKeyboard();
        commentInput.setText("");
        commentLayout.setVisibility(View.GONE);
        isReplying = false;
        PhoneUser phoneUser = Yremote2Application.getApp().getPhoneUser();
        if (phoneUser != null) {
            ReviewContent reviewContent = new ReviewContent();
            reviewContent.setHeadImg(phoneUser.getHeadImg());
            if (phoneUser.getNickName() != null) {
                reviewContent.setNickName(phoneUser.getNickName());
            }
            // Stores the comment as it was sent, URL-encoded; binding runs it through URLDecoder.
            reviewContent.setParamContent(sentComment);
            // Prepended, so it is drawn first and always among the five comment rows shown before
            // the expand toggle.
            communityList.get(selectedPosition).getReviewContent().add(0, reviewContent);
            int reviewCount = communityList.get(selectedPosition).getReviewContentCount() + 1;
            communityList.get(selectedPosition).setReviewContentCount(reviewCount);
        }

        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Caches the phone user on the application, where setupViews, the like and comment handlers
     * and every bind read it; null data leaves the cache unchanged.
     */
    public void saveUserInfo(UserInfo data) {
        if (data != null) {
            Yremote2Application.from(context).setPhoneUser(data.getPhoneUser());
        }
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Delegates to the presenter's loadFirstCommunity.
     */
    public void requestList() {
        presenter.loadFirstCommunity();
    }

    /**
     * Inserts one post at the top of the feed and redraws.
     */
    public void prependCommunityInfo(CommunityInfo info) {

        communityList.add(0, info);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * true reports a failed load and false a successful one; on failure during a refresh the
     * header is stopped first with loadComplete(20).
     */
    public void handleLoadResult(boolean isError) {
        if (isError) {
            if (isRefreshing) {
                listView.loadComplete(20);
            }
            // Without network the cached list is shown; with network the failure is treated as a
            // data error, so the error text and the reload panel appear.
            if (!DeviceUtil.isNetworkAvailable(context)) {
                showToast("没有网络");
                loadCachedList();
            } else {
                reloadText.setText(R.string.error_data);
                reloadView.setVisibility(View.VISIBLE);
            }
        } else {
            // Success only hides the reload panel.
            reloadView.setVisibility(View.GONE);
        }
    }

    /**
     * Ends pull-to-refresh; unlike stopRefreshing, it assumes listView has been set.
     */
    public void finishRefresh(){
        listView.refreshComplete();
    }

    /**
     * Binds each CommunityInfo to an item view, rebuilding the image grid, like avatars and
     * comment rows on every bind because holders are recycled.
     */
    class CommunityAdapter extends RecyclerView.Adapter {
        // Outer fragment, read by the item click listeners.
        final CommunityListFragment fragment = CommunityListFragment.this;
        private LayoutInflater inflater;
        /**
         * Expanded state of each post's text keyed by adapter position, kept outside the holders
         * so it survives recycling.
         */
        private SparseBooleanArray expandedStates;


        public CommunityAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            expandedStates = new SparseBooleanArray();

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommunityItemViewHolder(inflater.inflate(R.layout.item_community_list, parent, false));
        }

        @Override
        public int getItemCount() {
            return communityList.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final CommunityItemViewHolder viewHolder = (CommunityItemViewHolder) holder;
            // Read by position; a null entry leaves the holder showing whatever it was last bound
            // to.
            final CommunityInfo info = communityList.get(position);
            // Parallel lists: index i of imageFileNames is the thumbnail for the full-size name at
            // index i of imageUrls; thumbnails load from the first list, and clicks carry the
            // second.
            final List<String> imageFileNames = new ArrayList<>();
            final List<String> imageUrls = new ArrayList<>();
            // Replaced on each bind so a previous post's avatars never carry over.
            viewHolder.likeHeadUrls = new ArrayList<>();
            List<ReviewContent> reviewContents = new ArrayList<>();
            if (info != null) {
                final List<ImgFileNameInfo> fileNames = info.getImgFileNameInfo();
                for (int i = 0; i < fileNames.size(); i++) {
                    imageFileNames.add(fileNames.get(i).getSmallImgFileName());
                    imageUrls.add(fileNames.get(i).getImgFileName());
                }
                final List<Like> likeList = info.getLikes();
                for (int i = 0; i < likeList.size(); i++) {
                    viewHolder.likeHeadUrls.add(likeList.get(i).getHeadImg());
                }

                reviewContents = info.getReviewContent();



                if (info.getHeadImg() != null && info.getHeadImg().length()>0){
                    // The view's tag is compared with the new URL; when they differ, the recycled
                    // view is reset to the default photo so the previous head does not show while
                    // Glide loads into HeadImageTarget.
                    String tag = (String) viewHolder.headImage.getTag();
                    if (!TextUtils.equals(info.getHeadImg(),tag)){
                        viewHolder.headImage.setImageResource(R.drawable.default_photo);
                    }
                    Glide.with(context).load(info.getHeadImg()).asBitmap().placeholder(R.drawable.default_photo)
                            .error(R.drawable.default_photo).into(new HeadImageTarget(this, viewHolder, info));
                }else{
                    viewHolder.headImage.setImageResource(R.drawable.default_photo);
                }


                viewHolder.headImage.setOnClickListener(new ContentClickListener(this, info));


                // A missing or empty nickname falls back to a fixed anonymous name.
                if (info.getPhoneNickName() != null && info.getPhoneNickName().length()>0) {
                    viewHolder.nickName.setText(info.getPhoneNickName());
                } else {
                    viewHolder.nickName.setText("匿名玩家");

                }


                viewHolder.nickName.setOnClickListener(new CommunityInfoClickListener(this, info));
                viewHolder.createTime.setText(info.getBeginTIme());
                String userId = null;
                if(Yremote2Application.getApp().getPhoneUser() != null){
                    userId = Yremote2Application.getApp().getPhoneUser().getId();
                }

                // Liked means some like carries the current user's id; with no user or no likes it
                // stays false.
                boolean isLiked = false;
                if (likeList.size() > 0 && !TextUtils.isEmpty(userId)) {
                    for (Like like : likeList) {
                        if (!TextUtils.isEmpty(like.getPhoneUserId()) && like.getPhoneUserId().equals(userId)) {
                            isLiked = true;
                            break;

                        }
                    }
                }

                if (isLiked) {
                    viewHolder.thumbUpIcon.setImageResource(R.drawable.heart_img_blue);
                } else {

                    viewHolder.thumbUpIcon.setImageResource(R.drawable.heart_img);
                }
                // Counts are shown in parentheses, e.g. 3 likes as "(3)".
                viewHolder.thumbUpCount.setText("(" + info.getLikesCount() + ")");
                viewHolder.commentCount.setText("(" + info.getReviewContentCount() + ")");

                if (info.getCountent() != null && info.getCountent().length()>0) {
                    viewHolder.contentText.setVisibility(View.VISIBLE);
                    // The height is reset because a recycled view may still carry a height from
                    // another post.
                    viewHolder.contentText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    String contentText = "";
                    try {
                        // Stored text is URL-encoded, e.g. "hi+there%21" decodes to "hi there!";
                        // if UnsupportedEncodingException is thrown the text shown is empty.
                        contentText = URLDecoder.decode(info.getCountent(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Passing expandedStates and position lets the view restore this post's
                    // expanded or collapsed state.
                    viewHolder.contentText.setText(contentText, expandedStates, position);
                } else {
                    viewHolder.contentText.setVisibility(View.GONE);
                }

                if (imageFileNames.size() > 0) {
                    viewHolder.imageContainer.setVisibility(View.VISIBLE);
                    // Old rows are removed so a recycled holder does not stack grids; the
                    // container's tag records the position.
                    viewHolder.imageContainer.removeAllViews();
                    viewHolder.imageContainer.setTag(position);
                    // E.g. 7 images: the loop runs for i = 0 and 3 (i < 5) and fills indices 0-5,
                    // then 7 % 3 == 1 leaves index 6 for the block below; 5 images give one full
                    // row plus indices 3 and 4; 3 images give just one row.
                    final int length = imageFileNames.size();
                    // full rows of three thumbnails; the remaining one or two follow below
                    for (int i = 0; i < length - 2; i += 3) {
                        View imageLayout = LayoutInflater.from(context).inflate(R.layout.image_preview_three, null);
                        PhotoView photoView1 = (PhotoView) imageLayout.findViewById(R.id.imgShow1);
                        PhotoView photoView2 = (PhotoView) imageLayout.findViewById(R.id.imgShow2);
                        PhotoView photoView3 = (PhotoView) imageLayout.findViewById(R.id.imgShow3);
                        photoView1.setOnClickListener(imageClickListener);
                        photoView2.setOnClickListener(imageClickListener);
                        photoView3.setOnClickListener(imageClickListener);
                        ImageLoader.loadImageWithFallbackTarget(context,imageFileNames.get(i),photoView1,R.drawable.default_picture,R.drawable.default_picture);
                        ImageLoader.loadImageWithFallbackTarget(context,imageFileNames.get(i+1),photoView2,R.drawable.default_picture,R.drawable.default_picture);
                        ImageLoader.loadImageWithFallbackTarget(context,imageFileNames.get(i+2),photoView3,R.drawable.default_picture,R.drawable.default_picture);

                        // Each thumbnail's tag holds the post position, its index into imageUrls
                        // and the imageUrls list, so the shared click listener can get them from
                        // the clicked view.
                        TagObj tagObj1 = new TagObj();
                        tagObj1.setItemPosition(position);
                        tagObj1.setFileIndex(i);
                        tagObj1.setImageUrls(imageUrls);
                        photoView1.setTag(tagObj1);
                        TagObj tagObj2 = new TagObj();
                        tagObj2.setItemPosition(position);
                        tagObj2.setFileIndex(i+1);
                        tagObj2.setImageUrls(imageUrls);
                        photoView2.setTag(tagObj2);
                        TagObj tagObj3 = new TagObj();
                        tagObj3.setItemPosition(position);
                        tagObj3.setFileIndex(i+2);
                        tagObj3.setImageUrls(imageUrls);
                        photoView3.setTag(tagObj3);
                        viewHolder.imageContainer.addView(imageLayout);
                    }

                    // One image left: only the first slot is used and the other two are hidden.
                    // For a post with exactly one image that slot is sized from the post's
                    // thumbnail width and height, or 212 x 212 pixels when either is 0; with 4, 7
                    // or more images in this case, it keeps the layout's own size.
                    if ((imageFileNames.size() % 3) == 1) {
                        View imageLayout = LayoutInflater.from(context).inflate(R.layout.image_preview_three, null);
                        PhotoView photoView1 = (PhotoView) imageLayout.findViewById(R.id.imgShow1);
                        PhotoView photoView2 = (PhotoView) imageLayout.findViewById(R.id.imgShow2);
                        PhotoView photoView3 = (PhotoView) imageLayout.findViewById(R.id.imgShow3);
                        photoView1.setOnClickListener(imageClickListener);
                        if (imageFileNames.size() ==1){
                           if (info.getSingleThumbnailWidth() != 0 && info.getSingleThumbnailHight() != 0 ){
                               photoView1.getLayoutParams().width = info.getSingleThumbnailWidth();
                               photoView1.getLayoutParams().height = info.getSingleThumbnailHight();
                           }else{
                               photoView1.getLayoutParams().width = 212;
                               photoView1.getLayoutParams().height = 212;
                           }

                        }

                        ImageLoader.loadImageWithFallbackTarget(context,imageFileNames.get((imageFileNames.size() - 1)),photoView1,R.drawable.default_picture,R.drawable.default_picture);
                        photoView2.setVisibility(View.GONE);
                        photoView3.setVisibility(View.GONE);
                        TagObj tagObjs = new TagObj();
                        tagObjs.setItemPosition(position);
                        tagObjs.setFileIndex((imageFileNames.size() - 1));
                        tagObjs.setImageUrls(imageUrls);
                        photoView1.setTag(tagObjs);
                        viewHolder.imageContainer.addView(imageLayout);

                    }

                    // Two images left: the last two fill the first two slots and the third is
                    // hidden.
                    if ((imageFileNames.size() % 3) == 2) {
                        View imageLayout = LayoutInflater.from(context).inflate(R.layout.image_preview_three, null);
                        PhotoView photoView1 = (PhotoView) imageLayout.findViewById(R.id.imgShow1);
                        PhotoView photoView2 = (PhotoView) imageLayout.findViewById(R.id.imgShow2);
                        PhotoView photoView3 = (PhotoView) imageLayout.findViewById(R.id.imgShow3);
                        photoView1.setOnClickListener(imageClickListener);
                        photoView2.setOnClickListener(imageClickListener);
                        ImageLoader.loadImageWithFallbackTarget(context,imageFileNames.get((imageFileNames.size() - 2)),photoView1,R.drawable.default_picture,R.drawable.default_picture);
                        ImageLoader.loadImageWithFallbackTarget(context,imageFileNames.get((imageFileNames.size() - 1)),photoView2,R.drawable.default_picture,R.drawable.default_picture);

                        photoView3.setVisibility(View.GONE);
                        TagObj tagObj1 = new TagObj();
                        tagObj1.setItemPosition(position);
                        tagObj1.setFileIndex(imageFileNames.size() - 2);
                        tagObj1.setImageUrls(imageUrls);
                        photoView1.setTag(tagObj1);
                        TagObj tagObj2 = new TagObj();
                        tagObj2.setItemPosition(position);
                        tagObj2.setFileIndex(imageFileNames.size() - 1);
                        tagObj2.setImageUrls(imageUrls);
                        photoView2.setTag(tagObj2);
                        viewHolder.imageContainer.addView(imageLayout);

                    }
                } else {
                    viewHolder.imageContainer.setVisibility(View.GONE);
                }

                // These listeners capture this bind's info and position and are replaced on every
                // rebind.
                viewHolder.thumbUpLayout.setOnClickListener(new CommunityCommentClickListener(this, info, position));
                viewHolder.commentLayout.setOnClickListener(new CommentToggleClickListener(this, position));
                viewHolder.shareLayout.setOnClickListener(new EmptyClickListener(this));

                if (viewHolder.likeHeadUrls.size() > 0) {
                    viewHolder.headContainer.setVisibility(View.VISIBLE);

                    // keeps the first child, drops the like heads of the previous binding
                    viewHolder.headContainer.removeViews(1, viewHolder.headContainer.getChildCount() - 1);
                    // At most seven avatars are drawn, e.g. 10 likes show 7 and 3 likes show 3.
                    int length = viewHolder.likeHeadUrls.size() < 7 ? viewHolder.likeHeadUrls.size() : 7;
                    for (int i = 0; i < length; i++) {
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.community_like_head_width),
                                getResources().getDimensionPixelOffset(R.dimen.community_like_head_height));
                        CircleImageView imageView = new CircleImageView(context);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setPadding(getResources().getDimensionPixelOffset(R.dimen.community_like_head_left_padding), 0, 0, 0);
                        // A null URL still adds an avatar view, but with no image load and no
                        // click listener.
                        if (viewHolder.likeHeadUrls.get(i) != null) {
                            String tag = (String) imageView.getTag();
                            if (!TextUtils.equals(viewHolder.likeHeadUrls.get(i), tag)) {
                                imageView.setImageResource(R.drawable.default_photo);
                            }
                            Glide.with(context).load(viewHolder.likeHeadUrls.get(i)).asBitmap().placeholder(R.drawable.default_photo)
                                    .error(R.drawable.default_photo).into(new AvatarImageTarget(this, imageView, viewHolder, i));
                            // Each avatar's listener receives the post and the like index i.
                            imageView.setOnClickListener(new LikeClickListener(this, info, i));
                        }
                        viewHolder.headContainer.addView(imageView);

                    }

                }else {
                    viewHolder.headContainer.setVisibility(View.GONE);
                }


                // Comment rows are rebuilt from scratch on each bind.
                if (reviewContents.size()>0) {
                    viewHolder.commentContainer.setVisibility(View.VISIBLE);
                    viewHolder.commentContainer.removeAllViews();
                    for (int i = 0; i < reviewContents.size(); i++) {
                        View linearLayout = LayoutInflater.from(context).inflate(R.layout.item_community_comment, null);
                        CircleImageView commentHead = (CircleImageView) linearLayout.findViewById(R.id.item_comment_headImg);
                        TextView commentName = (TextView) linearLayout.findViewById(R.id.comment_nick_name);
                        TextView commentContent = (TextView) linearLayout.findViewById(R.id.comment_content);
                        ReviewContent reviewContent = reviewContents.get(i);
                        if (reviewContent != null) {
                            if (reviewContent.getHeadImg() != null && reviewContent.getHeadImg().length()>0) {
                                ImageLoader.loadImageWithPlaceholder(context,reviewContent.getHeadImg(),commentHead,R.drawable.default_photo);
                            } else {
                                commentHead.setImageResource(R.drawable.default_photo);
                            }
                            if (reviewContent.getNickName() != null && reviewContent.getNickName().length()>0) {
                                commentName.setText(reviewContent.getNickName());
                            } else {
                                commentName.setText("匿名玩家");
                            }
                            String comment ="";
                            try {
                                // Comments are stored URL-encoded, including the one
                                // onCommentSuccess adds from sentComment, and decoded here; an
                                // encoding exception leaves the row's text empty.
                                comment =  URLDecoder.decode(reviewContent.getParamContent(),"utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            commentContent.setText(comment);
                            viewHolder.commentContainer.addView(linearLayout);
                            // Indices 0-4 are always visible; rows from index 5 on follow the
                            // post's isCommentMore flag, with matching toggle text. E.g. with 8
                            // comments, rows 5-7 stay hidden and the toggle is visible until the
                            // post is expanded.
                            if (i > 4) {
                                viewHolder.showMoreText.setVisibility(View.VISIBLE);
                                if (info.isCommentMore()){
                                    linearLayout.setVisibility(View.VISIBLE);
                                    viewHolder.showMoreText.setText("收起");
                                }else {
                                    linearLayout.setVisibility(View.GONE);
                                    viewHolder.showMoreText.setText("展开");
                                }

                            } else {
                                linearLayout.setVisibility(View.VISIBLE);
                                // Hiding the toggle here is undone by any later row with index
                                // above 4, since rows are visited in order, so the toggle ends up
                                // visible only when there are more than five comments.
                                viewHolder.showMoreText.setVisibility(View.GONE);
                            }
                            commentHead.setOnClickListener(new ReviewReplyClickListener(this, reviewContent));
                            commentName.setOnClickListener(new ReviewLikeClickListener(this, reviewContent));

                        }
                    }
                    // The toggle gets the post, whose isCommentMore flag decides row visibility on
                    // the next bind.
                    viewHolder.showMoreText.setOnClickListener(new CommentMoreClickListener(this,info));
                }else{
                    // No comments: hide both the container and the toggle so a recycled holder
                    // shows neither.
                    viewHolder.commentContainer.setVisibility(View.GONE);
                    viewHolder.showMoreText.setVisibility(View.GONE);
                }


            }
        }

        /**
         * Looks up all of an item's child views once, in the constructor; likeHeadUrls is replaced
         * on every bind.
         */
        class CommunityItemViewHolder extends RecyclerView.ViewHolder {
            CircleImageView headImage;
            private TextView nickName;
            private TextView createTime;
            private ExpandableTextView contentText;
            private LinearLayout imageContainer;
            private LinearLayout thumbUpLayout;
            private LinearLayout commentLayout;
            private LinearLayout shareLayout;
            private ImageView thumbUpIcon;
            private TextView thumbUpCount;
            private TextView commentCount;
            private LinearLayout headContainer;
            private LinearLayout commentContainer;
            List<String> likeHeadUrls = new ArrayList<>();
            private TextView showMoreText;



            public CommunityItemViewHolder(View itemView) {
                super(itemView);
                headImage = (CircleImageView) itemView.findViewById(R.id.item_head_img);
                nickName = (TextView) itemView.findViewById(R.id.nick_name);
                createTime = (TextView) itemView.findViewById(R.id.create_time);
                contentText = (ExpandableTextView) itemView.findViewById(R.id.content_publish);
                imageContainer = (LinearLayout) itemView.findViewById(R.id.image_container);
                thumbUpLayout = (LinearLayout) itemView.findViewById(R.id.thumb_up);
                commentLayout = (LinearLayout) itemView.findViewById(R.id.comment);
                shareLayout = (LinearLayout) itemView.findViewById(R.id.share);
                thumbUpIcon = (ImageView) itemView.findViewById(R.id.thumb_up_img);
                thumbUpCount = (TextView) itemView.findViewById(R.id.thumb_up_count);
                commentCount = (TextView) itemView.findViewById(R.id.comment_count);
                headContainer = (LinearLayout) itemView.findViewById(R.id.head_img_container);
                commentContainer = (LinearLayout) itemView.findViewById(R.id.comment_container);
                showMoreText = (TextView) itemView.findViewById(R.id.show_more);
            }
        }
    }

    /**
     * Broadcast action that moveTopReceiver is registered for; a public static shared by all
     * instances.
     */
    public static String moveTopAction = "move_top";

    boolean isFirstLoad = true;

    /**
     * Throws ClassCastException unless the host activity implements BackHandlerInterface, then
     * registers moveTopReceiver on that activity for moveTopAction.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getActivity() instanceof BackHandlerInterface)) {
            throw new ClassCastException("Hosting activity must implement BackHandlerInterface");
        } else {
            backHandler = (BackHandlerInterface) getActivity();
        }

        IntentFilter moveTopFilter = new IntentFilter();
        moveTopFilter.addAction(moveTopAction);
        // Registered through the activity, so onDestroy unregisters it through the activity as
        // well.
        getActivity().registerReceiver(moveTopReceiver, moveTopFilter);


    }

    /**
     * Runs on every start, so the host is told again which fragment is selected and the page timer
     * restarts.
     */
    @Override
    public void onStart(){
        super.onStart();
        backHandler.setSelectedFragment(this);
        pageStartTime =  System.currentTimeMillis();
        XiaoyPageAgent.onPageStart(statistic, pageTag, null);

    }

    /**
     * Shared CommunityToggleListener created with this fragment.
     */
    View.OnClickListener  actionClickListener = new CommunityToggleListener(this);


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped and the exception only printed.
        try {
            getActivity().unregisterReceiver(moveTopReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reports the time since the last onStart.
        long stopTime = System.currentTimeMillis();
        XiaoyPageAgent.onPageEnd(statistic, pageTag, (stopTime - pageStartTime), null);
    }

    /**
     * The decor view and its listener are kept so onDestroyView can remove exactly what
     * observeKeyboard added.
     */
    private View keyboardRootView;
    private CommunityLayoutListener keyboardLayoutListener;

    /**
     * The decor view outlives this fragment's view; without this removal each new view would leave
     * another listener holding the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardRootView != null && keyboardLayoutListener != null) {
            keyboardRootView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        keyboardRootView = null;
        keyboardLayoutListener = null;
    }

    /**
     * Scrolls the feed back to its first item (wrapper position 0 is the refresh header); called on
     * a double click of the social tab's title.
     */
    public void scrollToTop() {
        listView.smoothScrollToPosition(1);
    }

    /**
     * Null-safe variant of finishRefresh, usable when no view has been set up.
     */
    final void stopRefreshing() {

        if (listView != null) {
            listView.refreshComplete();
        }
    }

    /**
     * Only returns the superclass's answer.
     */
    @Override
    public boolean isHandlingBack() {
        return super.isHandlingBack();
    }

    /**
     * Attaches CommunityLayoutListener to global layout passes of the whole window's decor view,
     * not only this fragment's view, and keeps both in fields so they can be removed later.
     */
    private void observeKeyboard() {


        final View contentView = getActivity().getWindow().getDecorView();
        keyboardRootView = contentView;
        keyboardLayoutListener = new CommunityLayoutListener(this,contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }
}
