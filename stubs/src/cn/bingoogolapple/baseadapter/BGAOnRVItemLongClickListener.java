/*
 * Replacement for BGA BaseAdapter (cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener), which no registry
 * serves: a working replacement written from the app's calls. A long press on an item of a RecyclerView; true
 * when the press was handled.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {

    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
