package com.garrolin.rb.libbase.http.entity;

import java.util.List;

/**
 * Data of a paged list endpoint: {list: [...]}.
 */
public class ListResult<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
