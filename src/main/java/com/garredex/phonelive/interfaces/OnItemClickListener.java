/*
 * Callback for a tapped item, giving its bean and its index in the list.
 */
package com.garredex.phonelive.interfaces;

public interface OnItemClickListener<T> {

    void onItemClick(T bean, int position);
}
