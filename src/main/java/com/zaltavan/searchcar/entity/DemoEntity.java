package com.zaltavan.searchcar.entity;

import java.util.List;

/**
 * Entity of the template calls (loadMore, demoGet, demoPost) that no screen reaches.
 */
public class DemoEntity {

    private List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * One element of items, holding a numeric id and a name.
     */
    public static class ItemsEntity {

        private int id;
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
