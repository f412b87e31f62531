/*
 * Holds one page of quick test report entries; the totals sit beside the list, and each ListBean
 * is one read-only row.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A page of quick test reports.
 */
public class ResponseQuickBean {
    private int totalPage;
    private int totalRow;
    /**
     * list starts null and this class never assigns it, so getList can return null.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One quick test report.
     */
    public static class ListBean {
        private int id;
        private String pic;
        private String report_name;
        private String name;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getReport_name() {
            return report_name;
        }

        public String getName() {
            return name;
        }
    }
}
