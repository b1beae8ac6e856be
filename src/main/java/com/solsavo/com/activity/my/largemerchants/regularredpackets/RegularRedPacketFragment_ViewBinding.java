/*
 * Binds RegularRedPacketFragment's task form to its views: a date row, an unnumbered start and end
 * time plus four numbered ones of each, four swipeable rows with delete labels, add images, a
 * repeat-days row and a name EditText. Twenty views forward clicks to one handler, onViewClicked,
 * and each is also kept in a private field so unbind can detach it. The fragment gets twenty-eight
 * fields filled, and unbind clears all of them.
 */
package com.solsavo.com.activity.my.largemerchants.regularredpackets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import com.solsavo.com.view.SwipeLinearLayout;

/**
 * ButterKnife view binding for RegularRedPacketFragment, in the form butterknife-compiler 8.8.1 writes.
 */
public class RegularRedPacketFragment_ViewBinding<T extends RegularRedPacketFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind. The twenty listeners capture the constructor parameter
   * instead, so they stop referencing the fragment only when they are removed from their views.
   */
  protected T target;

  /**
   * Twenty kept click targets, declared in wiring order: date_ll, the five start views, the five
   * end views, the four delete labels, add1 to add3, add, then re_days_ll.
   */
  private View view2131298496;

  private View view2131298500;

  private View view2131298502;

  private View view2131298507;

  private View view2131298512;

  private View view2131298517;

  private View view2131296302;

  private View view2131298503;

  private View view2131298508;

  private View view2131298513;

  private View view2131298518;

  private View view2131298505;

  private View view2131298510;

  private View view2131298515;

  private View view2131298520;

  private View view2131298504;

  private View view2131298509;

  private View view2131298514;

  private View view2131296321;

  private View view2131298498;

  @UiThread
  public RegularRedPacketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // date is only a display field; the tappable area for the date is date_ll, the next lookup.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_ll, "field 'date_ll' and method 'onViewClicked'");
    target.date_ll = Utils.castView(view, R.id.date_ll, "field 'date_ll'", LinearLayout.class);
    view2131298496 = view;
    // All twenty listeners share ButterKnife's single debounce flag. A tap on startTime1 followed
    // by one on end1 within the same frame delivers only the startTime1 click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unnumbered startTime and startTime1 to startTime4 are five separate views with separate
    // listeners. All five arrive at the same onViewClicked, which tells them apart only by the
    // view it is given.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    view2131298500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime1, "field 'startTime1' and method 'onViewClicked'");
    target.startTime1 = Utils.castView(view, R.id.startTime1, "field 'startTime1'", TextView.class);
    view2131298502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime2, "field 'startTime2' and method 'onViewClicked'");
    target.startTime2 = Utils.castView(view, R.id.startTime2, "field 'startTime2'", TextView.class);
    view2131298507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime3, "field 'startTime3' and method 'onViewClicked'");
    target.startTime3 = Utils.castView(view, R.id.startTime3, "field 'startTime3'", TextView.class);
    view2131298512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime4, "field 'startTime4' and method 'onViewClicked'");
    target.startTime4 = Utils.castView(view, R.id.startTime4, "field 'startTime4'", TextView.class);
    view2131298517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // end is wired after all five start views, so starts and ends are bound as two blocks rather
    // than as pairs.
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onViewClicked'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end1, "field 'end1' and method 'onViewClicked'");
    target.end1 = Utils.castView(view, R.id.end1, "field 'end1'", TextView.class);
    view2131298503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end2, "field 'end2' and method 'onViewClicked'");
    target.end2 = Utils.castView(view, R.id.end2, "field 'end2'", TextView.class);
    view2131298508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end3, "field 'end3' and method 'onViewClicked'");
    target.end3 = Utils.castView(view, R.id.end3, "field 'end3'", TextView.class);
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end4, "field 'end4' and method 'onViewClicked'");
    target.end4 = Utils.castView(view, R.id.end4, "field 'end4'", TextView.class);
    view2131298518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SwipeLinearLayout is this app's own view class. castView checks only that each of sll1 to
    // sll4 is that class or a subclass, and no listener is attached to them here.
    target.swipeLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.sll1, "field 'swipeLinearLayout1'", SwipeLinearLayout.class);
    target.swipeLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.sll2, "field 'swipeLinearLayout2'", SwipeLinearLayout.class);
    target.swipeLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.sll3, "field 'swipeLinearLayout3'", SwipeLinearLayout.class);
    target.swipeLinearLayout4 = Utils.findRequiredViewAsType(source, R.id.sll4, "field 'swipeLinearLayout4'", SwipeLinearLayout.class);
    // Each tv_deleteN is a separate click target with its own kept field. All four reach
    // onViewClicked with the tapped label as the only argument.
    view = Utils.findRequiredView(source, R.id.tv_delete1, "field 'tv_delete1' and method 'onViewClicked'");
    target.tv_delete1 = Utils.castView(view, R.id.tv_delete1, "field 'tv_delete1'", TextView.class);
    view2131298505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete2, "field 'tv_delete2' and method 'onViewClicked'");
    target.tv_delete2 = Utils.castView(view, R.id.tv_delete2, "field 'tv_delete2'", TextView.class);
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete3, "field 'tv_delete3' and method 'onViewClicked'");
    target.tv_delete3 = Utils.castView(view, R.id.tv_delete3, "field 'tv_delete3'", TextView.class);
    view2131298515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete4, "field 'tv_delete4' and method 'onViewClicked'");
    target.tv_delete4 = Utils.castView(view, R.id.tv_delete4, "field 'tv_delete4'", TextView.class);
    view2131298520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add1 to add3 and add are clickable. add4, bound after them, gets no listener, so taps on it
    // reach no handler through this binding.
    view = Utils.findRequiredView(source, R.id.add1, "field 'add1' and method 'onViewClicked'");
    target.add1 = Utils.castView(view, R.id.add1, "field 'add1'", ImageView.class);
    view2131298504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add2, "field 'add2' and method 'onViewClicked'");
    target.add2 = Utils.castView(view, R.id.add2, "field 'add2'", ImageView.class);
    view2131298509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add3, "field 'add3' and method 'onViewClicked'");
    target.add3 = Utils.castView(view, R.id.add3, "field 'add3'", ImageView.class);
    view2131298514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add4 has no private field because it has no listener; unbind only nulls it on the fragment.
    target.add4 = Utils.findRequiredViewAsType(source, R.id.add4, "field 'add4'", ImageView.class);
    target.re_days = Utils.findRequiredViewAsType(source, R.id.re_days, "field 're_days'", TextView.class);
    // re_days is the display text and re_days_ll its clickable row, the same split as date and
    // date_ll.
    view = Utils.findRequiredView(source, R.id.re_days_ll, "field 're_days_ll' and method 'onViewClicked'");
    target.re_days_ll = Utils.castView(view, R.id.re_days_ll, "field 're_days_ll'", LinearLayout.class);
    view2131298498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activity_name is an EditText with no listener; this binding does not observe typing in it.
    target.activity_name = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activity_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, so the kept views are never read after being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-eight fragment fields are nulled in binding order. After this, fragment code that
    // reads them gets null instead of the old views.
    target.date = null;
    target.date_ll = null;
    target.startTime = null;
    target.startTime1 = null;
    target.startTime2 = null;
    target.startTime3 = null;
    target.startTime4 = null;
    target.end = null;
    target.end1 = null;
    target.end2 = null;
    target.end3 = null;
    target.end4 = null;
    target.swipeLinearLayout1 = null;
    target.swipeLinearLayout2 = null;
    target.swipeLinearLayout3 = null;
    target.swipeLinearLayout4 = null;
    target.tv_delete1 = null;
    target.tv_delete2 = null;
    target.tv_delete3 = null;
    target.tv_delete4 = null;
    target.add1 = null;
    target.add2 = null;
    target.add3 = null;
    target.add = null;
    target.add4 = null;
    target.re_days = null;
    target.re_days_ll = null;
    target.activity_name = null;

    // Each of the twenty listeners is removed before its kept reference is dropped. Because every
    // listener captured the fragment, this step is what detaches the fragment from the views.
    view2131298496.setOnClickListener(null);
    view2131298496 = null;
    view2131298500.setOnClickListener(null);
    view2131298500 = null;
    view2131298502.setOnClickListener(null);
    view2131298502 = null;
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131298517.setOnClickListener(null);
    view2131298517 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131298503.setOnClickListener(null);
    view2131298503 = null;
    view2131298508.setOnClickListener(null);
    view2131298508 = null;
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131298518.setOnClickListener(null);
    view2131298518 = null;
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131298515.setOnClickListener(null);
    view2131298515 = null;
    view2131298520.setOnClickListener(null);
    view2131298520 = null;
    view2131298504.setOnClickListener(null);
    view2131298504 = null;
    view2131298509.setOnClickListener(null);
    view2131298509 = null;
    view2131298514.setOnClickListener(null);
    view2131298514 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131298498.setOnClickListener(null);
    view2131298498 = null;

    // Cleared last because it is the marker the guard checks; a later unbind throws instead of
    // touching the already-nulled views.
    this.target = null;
  }
}
