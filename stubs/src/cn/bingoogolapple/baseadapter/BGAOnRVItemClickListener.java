/*
 * Replacement for BGA BaseAdapter (cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener), which no registry
 * serves: a working replacement written from the app's calls. A tap on an item of a RecyclerView.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {

    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
