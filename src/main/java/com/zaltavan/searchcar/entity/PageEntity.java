/*
 * Serializable page of results: a list of S plus page index, page size and total counts.
 */
package com.zaltavan.searchcar.entity;

import java.io.Serializable;
import java.util.List;

public class PageEntity<S> implements Serializable {

    public int totalCount;
    public int totalPages;
    public int pageIndex;
    public int pageSize;
    public List<S> results;
}
