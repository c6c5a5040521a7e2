/*
 * Carries a rating summary: an average held as text, a total held as an int, and a list of StarNum
 * rows, each holding two ints, starNum and num. Nothing here computes or checks one of these from
 * the others.
 */
package com.zalvator.jsnlpt.bean;

import java.util.List;

public class EvaluateAnalysisBean {

    /**
     * A String, so it must be parsed before any arithmetic; its format isn't checked here.
     */
    private String avgStarNum;
    private int countStarNum;
    private List<StarNum> starNumList;

    public String getAvgStarNum() {
        return avgStarNum;
    }

    public int getCountStarNum() {
        return countStarNum;
    }

    public List<StarNum> getStarNumList() {
        return starNumList;
    }

    public void setAvgStarNum(String avgStarNum) {
        this.avgStarNum = avgStarNum;
    }

    public void setCountStarNum(int countStarNum) {
        this.countStarNum = countStarNum;
    }

    public void setStarNumList(List<StarNum> starNumList) {
        this.starNumList = starNumList;
    }

    public static class StarNum {
        private int starNum;
        private int num;

        public int getNum() {
            return num;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }
    }
}
