/*
 * Shows a paged list of social posts near the coordinates passed to newInstance, loaded through
 * PersonalHomePagePresenter. Pull-to-refresh and every onResume clear the list and request page 1.
 * Load-more increments page and requests the next one. Replies come back through
 * onGetAllSocialSynamic, which appends to the list and settles the refresh layout; showError rolls
 * back a failed load-more. The inner adapter binds each post's photo grid, author, date and
 * distance, like toggle and delete button, all reading and writing the shared mDynamicContentList.
 * dynamicIv carries the tapped photo grid into the preview step.
 */
package com.solsavo.com.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.PersonalHomePage.AllSocialDynamucLList;
import com.solsavo.com.activity.my.PersonalHomePage.AttentionUserListResult;
import com.solsavo.com.activity.my.PersonalHomePage.NearByUserList;
import com.solsavo.com.activity.my.PersonalHomePage.OtherPersonalHomePageActivity;
import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePageActivity;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePagePresenter;
import com.solsavo.com.activity.my.PersonalHomePage.PersonalHomePageView;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailActivity;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.utilcode.StringUtils;
import com.solsavo.com.view.PaddingRecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("SocialDynamicFragment")
public class SocialDynamicFragment extends BaseFragment<PersonalHomePagePresenter> implements PersonalHomePageView, BGAOnRVItemClickListener, BGANinePhotoLayout.Delegate {

	/**
	 * Holds the last photo grid touched: convert overwrites it on every row bind, and
	 * onClickNinePhotoItem resets it to the tapped grid just before photoPreviewWrapper reads it.
	 */
	private BGANinePhotoLayout dynamicIv;
	/**
	 * The adapter is given this same list instance, so rows change only by mutating it and then
	 * calling notifyDataSetChanged; list indexes equal adapter positions.
	 */
	private List<AllSocialDynamucLList.DynamicContentListBean> mDynamicContentList;

	@BindView(R.id.rv_social_dynamic)
	RecyclerView mRecyclerView;
	@BindView(R.id.smart_social_dynamic_list)
	SmartRefreshLayout mSmartRefreshLayout;

	private SocialDynamicAdapter mSocialDynamicAdapter;
	/**
	 * One-based page sent to the presenter. A reply with page 1 is treated as a refresh, and a
	 * reply with a higher page as a load-more.
	 */
	private int page = 1;
	/** True from a load-more until its reply or error. */
	private boolean loadingMore;
	/**
	 * Read from the arguments and sent as text via String.valueOf, e.g. 31.2 becomes "31.2";
	 * without arguments both stay 0.0.
	 */
	private double mLatitude;
	private double mLongitude;

	public static SocialDynamicFragment newInstance(double lat, double lng) {
		Bundle args = new Bundle();
		SocialDynamicFragment fragment = new SocialDynamicFragment();
		// The coordinates are carried in the arguments Bundle, which is restored when the
		// system recreates the fragment.
		args.putDouble("EXTRA_KEY_LATITUDE", lat);
		args.putDouble("EXTRA_KEY_LONGITUDE", lng);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected PersonalHomePagePresenter createPresenter() {
		return new PersonalHomePagePresenter(this);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutId(), null);
		ButterKnife.bind(this, v);

		// If no presenter has been set by this point, one is built here so the listeners below and
		// onResume have one to call.
		if (mPresenter == null) {
			mPresenter = new PersonalHomePagePresenter(this);
		}
		if (getArguments() != null) {
			mLatitude = getArguments().getDouble("EXTRA_KEY_LATITUDE");
			mLongitude = getArguments().getDouble("EXTRA_KEY_LONGITUDE");
		}
		// The list must exist before the adapter, which keeps a reference to it.
		mDynamicContentList = new ArrayList<>();
		mSocialDynamicAdapter = new SocialDynamicAdapter(R.layout.recycle_item_social_dynamic, mDynamicContentList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		mRecyclerView.setFocusableInTouchMode(false);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new PaddingRecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.divide_color2)));
		mSocialDynamicAdapter.bindToRecyclerView(mRecyclerView);

		//设置刷新
		mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
			mDynamicContentList.clear();
			mSocialDynamicAdapter.notifyDataSetChanged();
			page = 1;
			mPresenter.requestAllSocialDynamic(String.valueOf(mLatitude), String.valueOf(mLongitude), page);
			refreshLayout.setEnableLoadMore(false);
		});
		//设置加载更多
		mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
			loadingMore = true;
			page++;
			mPresenter.requestAllSocialDynamic(String.valueOf(mLatitude), String.valueOf(mLongitude), page);
			refreshLayout.setEnableRefresh(false);
		});

		// Opens the detail screen for the tapped post, passing its id from the backing list.
		mSocialDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
			Intent intent = new Intent(getActivity(), SocialDynamicDetailActivity.class);
			intent.putExtra("EXTRA_KEY_ID", mDynamicContentList.get(position).getId());
			startActivity(intent);
		});

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		mDynamicContentList.clear();
		mSocialDynamicAdapter.notifyDataSetChanged();
		page = 1;
		mPresenter.requestAllSocialDynamic(String.valueOf(mLatitude), String.valueOf(mLongitude), page);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_social_dynamic;
	}

	@Override
	protected String getFragmentName() {
		return getClass().getName();
	}

	@Override
	public void uploadImg(int index) {

	}

	@Override
	public void onGetPersonPageInfo(PersonPagerResult result) {

	}

	@Override
	public void onGetAttentionUserList(List<AttentionUserListResult.InfoListBean> listResults) {

	}

	/**
	 * A page above 1 marks a load-more reply: an empty result puts the footer into its
	 * no-more-data state, then refresh is re-enabled. Page 1 ends the refresh and re-enables
	 * load-more. Either way the items are appended, e.g. page 3 returning 0 items leaves the rows
	 * unchanged. listResults must be non-null.
	 */
	@Override
	public void onGetAllSocialSynamic(List<AllSocialDynamucLList.DynamicContentListBean> listResults) {
		loadingMore = false;

		if (page > 1) {
			if (listResults.size() == 0) {
				mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
			}
			mSmartRefreshLayout.setEnableRefresh(true);
			mSmartRefreshLayout.finishLoadMore();
		} else {
			mSmartRefreshLayout.finishRefresh();
			mSmartRefreshLayout.setEnableLoadMore(true);

		}
		mDynamicContentList.addAll(listResults);
		mSocialDynamicAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSocialSynamicDetail(SocialDynamicDetailResult listResults) {

	}

	@Override
	public void onGetNearByUserList(List<NearByUserList.DynamicContentListBean> listResults) {

	}

	@Override
	public void onGetMessageQueue(BaseModel result) {

	}

	@Override
	public void onRVItemClick(ViewGroup parent, View itemView, int position) {

	}

	/**
	 * Only a pending load-more is undone here: the page is stepped back, e.g. a failed page 3
	 * returns to 2 so the next load-more asks for 3 again, and the footer and refresh are
	 * restored.
	 */
	@Override
	public void showError(String msg) {
		showToast(msg);
		if (loadingMore) {
			loadingMore = false;
			if (page > 1) {
				page--;
			}
			mSmartRefreshLayout.finishLoadMore();
			mSmartRefreshLayout.setEnableRefresh(true);
		}
	}

	/**
	 * Stores the tapped grid so the preview opens that post's images rather than whichever row was
	 * bound last.
	 */
	@Override
	public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
		dynamicIv = ninePhotoLayout;
		photoPreviewWrapper();
	}

	/**
	 * BaseQuickAdapter calls convert once per visible row with the post at that position.
	 */
	class SocialDynamicAdapter extends BaseQuickAdapter<AllSocialDynamucLList.DynamicContentListBean, BaseViewHolder> {

		public SocialDynamicAdapter(int layoutResId, @Nullable List<AllSocialDynamucLList.DynamicContentListBean> data) {
			super(layoutResId, data);
		}

		@RequiresApi(api = Build.VERSION_CODES.N)
		@Override
		protected void convert(BaseViewHolder helper, AllSocialDynamucLList.DynamicContentListBean item) {
			dynamicIv = helper.getView(R.id.grid_nine_social);
			dynamicIv.setVisibility(StringUtil.isEmpty(item.getImageUrl()) ? View.GONE : View.VISIBLE);
			if (!StringUtil.isEmpty(item.getImageUrl())) {
				// Spaces are stripped before splitting on commas, so "a.jpg, b.jpg" yields
				// ["a.jpg", "b.jpg"]. The fixed-size result of Arrays.asList is copied into an
				// ArrayList before being handed to the grid.
				String str = item.getImageUrl().replace(" ", "");

				// Routes taps on these thumbnails to onClickNinePhotoItem.
				dynamicIv.setDelegate(SocialDynamicFragment.this);

				List<String> imgs = Arrays.asList(str.split(","));

				ArrayList<String> imgUrls = new ArrayList<>();
				imgUrls.addAll(imgs);

				dynamicIv.setData(imgUrls);
			}

			ImageView ivSex = helper.getView(R.id.ivSex);
			TextView tvNickName = helper.getView(R.id.tvNickName);
			// A sex value of "1" shows the man icon; any other value shows the woman icon. getSex
			// must be non-null.
			if (item.getSex().equals("1")) {
				ivSex.setBackground(getResources().getDrawable(R.mipmap.man_icon));
			} else {
				ivSex.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.woman));
			}
			tvNickName.setText(item.getName());


			CircleImageView headIV = helper.getView(R.id.ivHeadImage);
			// The default avatar shows both while loading and when the load fails.
			Glide.with(getContext()).load(item.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(headIV);

			// The date line is cleared first and only filled when both the create date and the
			// distance are non-empty.
			helper.setText(R.id.tv_date, "");
			// createDate is parsed as a long for DateUtil. Distance is bucketed in metres: 100 or
			// less shows "100米以内" (within 100 m), 101 to 999 shows metres, e.g. 250 gives "250m",
			// and 1000 or more shows whole kilometres by integer division, e.g. 2500 gives "2km".
			if (!StringUtil.isEmpty(item.getCreateDate())) {
				String date = DateUtil.longToDate(Long.parseLong(item.getCreateDate()));
				if (!StringUtil.isEmpty(item.getDistance())) {
					if (Integer.parseInt(item.getDistance()) > 100 && Integer.parseInt(item.getDistance()) < 1000) {
						helper.setText(R.id.tv_date, DateUtil.timeLogic(date) + " · " + item.getDistance() + "m");
					} else if (Integer.parseInt(item.getDistance()) <= 100) {
						helper.setText(R.id.tv_date, DateUtil.timeLogic(date) + " · " + 100 + "米以内");
					} else {
						helper.setText(R.id.tv_date, DateUtil.timeLogic(date) + " · " + Integer.parseInt(item.getDistance()) / 1000 + "km");
					}
				}
			}

			TextView tv_delete_social_dynamic = helper.getView(R.id.tv_delete_social_dynamic);

			helper.setText(R.id.tv_zan, item.getNumOfLike())
					.setText(R.id.tv_content, item.getContent())
					.setText(R.id.tv_comment, item.getCommentNum());

			// The post's author id is compared with the signed-in user's id from preferences; the
			// delete button is shown only on the user's own posts.
			String userId = mDynamicContentList.get(helper.getAdapterPosition()).getUserId();
			String mineUserId = MySharedPreferences.getKeyId(MyApplication.getContext());
			if (!StringUtils.equals(userId, mineUserId)) {
				tv_delete_social_dynamic.setVisibility(View.GONE);
			} else {
				tv_delete_social_dynamic.setVisibility(View.VISIBLE);
			}

			// Tapping the avatar opens the author's profile with their id, or the user's own home
			// page when the author is the user.
			headIV.setOnClickListener(v -> {
				if (!StringUtils.equals(userId, mineUserId)) {
					Intent intent = new Intent(getContext(), OtherPersonalHomePageActivity.class);
					intent.putExtra("EXTRA_KEY_USER_ID", mDynamicContentList.get(helper.getAdapterPosition()).getUserId());
					startActivity(intent);
				} else {
					Intent intent = new Intent(getContext(), PersonalHomePageActivity.class);
					startActivity(intent);
				}
			});

			// A per-user like count above 0 means the user has liked the post. The result is
			// mirrored into the lick flag that the click handler below reads.
			CheckBox zan = helper.getView(R.id.tv_zan);
			if (Integer.parseInt(mDynamicContentList.get(helper.getAdapterPosition()).getMyselfNumOfLike()) > 0) {
				zan.setChecked(true);
				mDynamicContentList.get(helper.getAdapterPosition()).setLick(true);
			} else {
				zan.setChecked(false);
				mDynamicContentList.get(helper.getAdapterPosition()).setLick(false);
			}

			// Each tap flips the like locally: the count goes up or down by one, e.g. "5" becomes
			// 6 on like and back to 5 on unlike, and the flags are updated to match. Both branches
			// send the post id with "0" to the presenter.
			zan.setOnClickListener(v -> {
				String numberLike = mDynamicContentList.get(helper.getAdapterPosition()).getNumOfLike();
				if (!mDynamicContentList.get(helper.getAdapterPosition()).isLick()) {
					mPresenter.requestDynamicZan(mDynamicContentList.get(helper.getAdapterPosition()).getId(), "0");
					int numberInt = Integer.parseInt(numberLike) + 1;
					mDynamicContentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
					helper.setText(R.id.tv_zan, String.valueOf(numberInt));
					mDynamicContentList.get(helper.getAdapterPosition()).setLick(true);
					mDynamicContentList.get(helper.getAdapterPosition()).setMyselfNumOfLike("1");
				} else {
					mPresenter.requestDynamicZan(mDynamicContentList.get(helper.getAdapterPosition()).getId(), "0");
					int numberInt = Integer.parseInt(numberLike) - 1;
					mDynamicContentList.get(helper.getAdapterPosition()).setNumOfLike(String.valueOf(numberInt));
					helper.setText(R.id.tv_zan, String.valueOf(numberInt));
					mDynamicContentList.get(helper.getAdapterPosition()).setLick(false);
					mDynamicContentList.get(helper.getAdapterPosition()).setMyselfNumOfLike("0");
				}
				// Rebinding makes convert re-read myselfNumOfLike, so the checkbox state follows
				// the updated list.
				notifyDataSetChanged();
			});


			// The position is read when the button is tapped, not when the row was bound, so it
			// matches the row's current place in the list.
			tv_delete_social_dynamic.setOnClickListener(v -> {
				showAttentionDialog(helper.getAdapterPosition(), item.getId());
			});
		}
	}

	/**
	 * Shows a centred confirm dialog with 140-pixel side margins. On confirm, the row is removed
	 * from the list by position before the server delete is requested. Any click dismisses the
	 * dialog.
	 */
	private void showAttentionDialog(int position, String socialId) {
		DialogPlus.newDialog(getContext())
				.setGravity(Gravity.CENTER)
				.setMargin(140, 0, 140, 0)
				.setContentBackgroundResource(R.drawable.shape_delete_social)
				.setContentHolder(new ViewHolder(R.layout.dialog_delete_social))
				.setOnClickListener((dialog, view) -> {
					switch (view.getId()) {
						case R.id.tv_delete_sure:
							mDynamicContentList.remove(position);
							mSocialDynamicAdapter.notifyDataSetChanged();
							mPresenter.deleteSocialDynamic(socialId);
							break;
						case R.id.tv_delete_cancel:
							break;
						default:
							break;
					}
					dialog.dismiss();
				})
				.create().show();
	}

	/**
	 * The preview opens only if external-storage write permission is already granted; nothing is
	 * requested here. Images can be saved to BGAPhotoPickerDownload on external storage. A single
	 * image is previewed alone. With several, all are passed along with the tapped index; with
	 * none, the builder gets neither.
	 */
	private void photoPreviewWrapper() {
		if (dynamicIv != null) {
			String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
			if (EasyPermissions.hasPermissions(getContext(), perms)) {
				File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
				BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
						.saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能

				if (dynamicIv.getItemCount() == 1) {
					// 预览单张图片
					photoPreviewIntentBuilder.previewPhoto(dynamicIv.getCurrentClickItem());
				} else if (dynamicIv.getItemCount() > 1) {
					// 预览多张图片
					photoPreviewIntentBuilder.previewPhoto(dynamicIv.getCurrentClickItem())// 当前预览的图片
							.previewPhotos(dynamicIv.getData()) // 所有要预览的图片
							.currentPosition(dynamicIv.getCurrentClickItemPosition()); // 当前预览图片的索引
				}
				startActivity(photoPreviewIntentBuilder.build());
			}
		}
	}
}
