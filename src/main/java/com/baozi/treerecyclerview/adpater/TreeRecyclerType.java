package com.baozi.treerecyclerview.adpater;

/** How a tree list lays out its groups; SHOW_ALL shows every group's rows below it. */
public enum TreeRecyclerType {
    SHOW_ALL
}
