/*
 * Connects NewRpTaskActivity's fields to views found by id under a source view, and sends clicks
 * on llBack to onViewClicked. The constructor finds each view, checks its type and stores it on
 * target. unbind undoes this once, nulling every field and removing the click listener. The
 * constructor must run before the activity uses its bound fields, and unbind can run only once.
 */
package com.solsavo.com.activity.receivepacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * T lets the binding serve NewRpTaskActivity or a subclass. target becomes null after unbind.
 */
public class NewRpTaskActivity_ViewBinding<T extends NewRpTaskActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the llBack view so unbind can still remove its listener after the target's field is
   * cleared.
   */
  private View view2131296935;

  /**
   * Each required lookup fails, with a message built from the quoted field description, when the
   * id is absent or the view has another type. A layout mismatch therefore surfaces at bind time
   * rather than later as a null field.
   */
  @UiThread
  public NewRpTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.llRedTaskBg = Utils.findRequiredViewAsType(source, R.id.ll_red_task_bg, "field 'llRedTaskBg'", LinearLayout.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    // llBack is first found as a plain View because it is both a bound field and the click source.
    // The cast to LinearLayout is done separately.
    View view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // The debouncing listener filters repeated clicks that arrive together, so a quick double tap
    // on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvDailyTasksTitle = Utils.findRequiredViewAsType(source, R.id.tv_dailyTasksTitle, "field 'tvDailyTasksTitle'", TextView.class);
    target.tvDailyTasksHint = Utils.findRequiredViewAsType(source, R.id.tv_dailyTasksHint, "field 'tvDailyTasksHint'", TextView.class);
    target.tvDailyTasksNum = Utils.findRequiredViewAsType(source, R.id.tv_dailyTasksNum, "field 'tvDailyTasksNum'", TextView.class);
    target.rvDailyTasks = Utils.findRequiredViewAsType(source, R.id.rv_dailyTasks, "field 'rvDailyTasks'", RecyclerView.class);
    target.tvGrowthTasksTitle = Utils.findRequiredViewAsType(source, R.id.tv_growthTasksTitle, "field 'tvGrowthTasksTitle'", TextView.class);
    target.tvGrowthTasksHint = Utils.findRequiredViewAsType(source, R.id.tv_growthTasksHint, "field 'tvGrowthTasksHint'", TextView.class);
    target.tvGrowthTasksNum = Utils.findRequiredViewAsType(source, R.id.tv_growthTasksNum, "field 'tvGrowthTasksNum'", TextView.class);
    target.rvGrowthTasks = Utils.findRequiredViewAsType(source, R.id.rv_growthTasks, "field 'rvGrowthTasks'", RecyclerView.class);
    target.tvNewbieTasksTitle = Utils.findRequiredViewAsType(source, R.id.tv_newbieTasksTitle, "field 'tvNewbieTasksTitle'", TextView.class);
    target.tvNewbieTasksHint = Utils.findRequiredViewAsType(source, R.id.tv_newbieTasksHint, "field 'tvNewbieTasksHint'", TextView.class);
    target.tvNewbieTasksNum = Utils.findRequiredViewAsType(source, R.id.tv_newbieTasksNum, "field 'tvNewbieTasksNum'", TextView.class);
    target.rvNewbieTasks = Utils.findRequiredViewAsType(source, R.id.rv_newbieTasks, "field 'rvNewbieTasks'", RecyclerView.class);
    target.cz_rl = Utils.findRequiredViewAsType(source, R.id.cz_rl, "field 'cz_rl'", RelativeLayout.class);
    target.mr_ll = Utils.findRequiredViewAsType(source, R.id.mr_ll, "field 'mr_ll'", RelativeLayout.class);
    target.new_ll = Utils.findRequiredViewAsType(source, R.id.new_ll, "field 'new_ll'", RelativeLayout.class);
  }

  /**
   * Clears target before touching fields, so a second call finds null and throws instead of
   * clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDesc = null;
    target.llRedTaskBg = null;
    target.ivLeftBack = null;
    target.llBack = null;
    target.tvRight = null;
    target.rlBg = null;
    target.tvDailyTasksTitle = null;
    target.tvDailyTasksHint = null;
    target.tvDailyTasksNum = null;
    target.rvDailyTasks = null;
    target.tvGrowthTasksTitle = null;
    target.tvGrowthTasksHint = null;
    target.tvGrowthTasksNum = null;
    target.rvGrowthTasks = null;
    target.tvNewbieTasksTitle = null;
    target.tvNewbieTasksHint = null;
    target.tvNewbieTasksNum = null;
    target.rvNewbieTasks = null;
    target.cz_rl = null;
    target.mr_ll = null;
    target.new_ll = null;

    // Removing the listener drops the click handler's reference to the former target.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
  }
}
