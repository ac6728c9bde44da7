// Stand-in for an outside adapter library, which no registry serves: a row that names its type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
