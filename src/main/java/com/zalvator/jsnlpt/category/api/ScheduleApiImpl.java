/*
 * Fetches training-schedule lists for one program through the getScheduleList call of ApiService.
 * Both methods build the same parameter map: the program id, a trainingWayList and isHome set to
 * 1. They differ only in the training-way codes they put in the list.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.jsnlpt.category.view.ScheduleModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleApiImpl implements ScheduleModel {

    /**
     * 获取项目日程列表
     */
    public rx.Observable<List<TrainingScheduleBean>> getProgramOfLine(String programsId) {

        // Only code 2 goes into the list here, while getProgramOfOffLine sends 0 and 1 instead.
        ArrayList<Integer> trainingWayList = new ArrayList<>();
        trainingWayList.add(2);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("trainingProgramsId", programsId);
        paramsMap.put("trainingWayList", trainingWayList);
        paramsMap.put("isHome", 1);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getScheduleList(ParamsBuilder.build(paramsMap)));
    }

    /**
     * 获取项目日程列表
     */
    public rx.Observable<List<TrainingScheduleBean>> getProgramOfOffLine(String programsId) {
        // Codes 0 and 1 are sent together in one list, so a single request asks for both.
        ArrayList<Integer> trainingWayList = new ArrayList<>();
        trainingWayList.add(0);
        trainingWayList.add(1);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("trainingProgramsId", programsId);
        paramsMap.put("trainingWayList", trainingWayList);
        paramsMap.put("isHome", 1);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getScheduleList(ParamsBuilder.build(paramsMap)));
    }
}
