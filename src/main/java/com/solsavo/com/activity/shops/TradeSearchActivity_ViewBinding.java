/*
 * Generated ButterKnife binder for TradeSearchActivity: it assigns the five view fields from the
 * root view and attaches a TextWatcher to the search input that forwards each after-text-changed
 * event to searhTextChange. unbind nulls the fields, detaches that watcher and drops the target,
 * so calling it twice throws.
 */
package com.solsavo.com.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class TradeSearchActivity_ViewBinding<T extends TradeSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept alongside the watcher so unbind can remove exactly the listener added here.
   */
  private View search_et_input;

  private TextWatcher search_et_inputTextWatcher;

  @UiThread
  public TradeSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_user_list__back = Utils.findRequiredViewAsType(source, R.id.iv_user_list_back, "field 'iv_user_list__back'", ImageView.class);
    target.tb_search_cancel = Utils.findRequiredViewAsType(source, R.id.tb_search_cancel, "field 'tb_search_cancel'", TextView.class);
    // Found as a plain View first because it serves both the field and the text-change method;
    // castView then checks that it is an EditText.
    View view =
        Utils.findRequiredView(source, R.id.search_et_input, "field 'search_et_input' and method 'searhTextChange'");
    target.search_et_input = Utils.castView(view, R.id.search_et_input, "field 'search_et_input'", EditText.class);
    search_et_input = view;
    // Only afterTextChanged forwards; the other two callbacks are left empty.
    search_et_inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.searhTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(search_et_inputTextWatcher);
    target.rv_trade_search = Utils.findRequiredViewAsType(source, R.id.rv_trade_search, "field 'rv_trade_search'", RecyclerView.class);
    target.rv_trade_search_history = Utils.findRequiredViewAsType(source, R.id.rv_trade_search_history, "field 'rv_trade_search_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then the watcher is removed from the stored view so
    // searhTextChange is no longer called on this activity.
    target.iv_user_list__back = null;
    target.tb_search_cancel = null;
    target.search_et_input = null;
    target.rv_trade_search = null;
    target.rv_trade_search_history = null;

    ((TextView) search_et_input).removeTextChangedListener(search_et_inputTextWatcher);
    search_et_inputTextWatcher = null;
    search_et_input = null;

    this.target = null;
  }
}
