/*
 * Finds the shortest driving route, by distance, from one start point to any of several targets
 * using AMap RouteSearch. jisuan queries the target at currentIndex, and its callback stores the
 * first returned path. It then either reports sortResult through calculateOver once every target
 * has a path, or advances currentIndex and queries again, so only one query runs at a time. An
 * error code or a missing path calls calculateFiled and ends the chain. drivePaths and
 * currentIndex are never reset, so each instance serves one run.
 */
package com.selrinix.location;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

public class RouteHelper {

    Context context;
    //需要规划的路线
    List<LatLng> latLngs;
    LatLng startPoint;
    //计算结果的接口
    CalculateRouteListener listener;

    /**
     * latLngs must hold at least one point, because jisuan reads index 0 first.
     */
    public RouteHelper(Context context, LatLng startPoint,List<LatLng> latLngs, CalculateRouteListener listener){

        this.context = context;
        this.latLngs = latLngs;
        this.startPoint = startPoint;
        this.listener = listener;
    }
    //线路方案 的集合
    List<DrivePath> drivePaths =  new ArrayList<>();

    //当前计算的路线的位置索引
    int currentIndex = 0;
    //递归计算路径
    public void jisuan(){
        // Throws IndexOutOfBoundsException when latLngs is empty.
        LatLng endpoint = latLngs.get(currentIndex);



        // 起点 终点 坐标
        LatLonPoint startPoint2 = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        LatLonPoint endPoint2 = new LatLonPoint(endpoint.latitude,endpoint.longitude);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint2,endPoint2);

        // Drive mode 0, with no waypoints, no avoided areas and an empty avoided-road name.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                null, null, "");

        //初始化对象

        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.calculateDriveRouteAsyn(query);

        //添加监听
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(com.amap.api.services.route.RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // Only code 1000 is handled as success; any other code goes to calculateFiled.
                if (errorCode == 1000) {
                    if (result == null) {
                        listener.calculateFiled();
                    } else if (result.getPaths() == null) {
                        listener.calculateFiled();
                    } else if (result.getPaths().size() > 0) {
                        // Only the first path of each result is kept for comparison.
                        DrivePath drivePath = result.getPaths()
                                .get(0);
                        int distance = (int) drivePath.getDistance();
                        int duration = (int) drivePath.getDuration();
                        // des is only printed and takes no part in the result.
                        String des = AMapUtil.getFriendlyTime(duration)+"("+AMapUtil.getFriendlyLength(distance)+")";
                        System.out.println("AMapUtil=="+des);
                        drivePaths.add(drivePath);

                        // Completion is counted by successful results. A success with null or
                        // empty paths adds nothing and is reported through calculateFiled.
                        if(drivePaths.size()==latLngs.size()){//如果距离集合里面的数据 等于 要测算的数目 就说明已经测算完毕
                            //返回计算结果
                            listener.calculateOver(sortResult());


                        }else {
                            //递归
                            currentIndex++;
                            // Example with 3 targets: after the first success the size is 1, not
                            // 3, so index 1 is queried; the third success makes the size 3 and
                            // calculateOver fires.
                            jisuan();
                        }
                    } else {
                        listener.calculateFiled();
                    }
                }else{
                    listener.calculateFiled();
                }

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        });
    }




    /**
     * 对测算的结果进行排序
     */
    public DrivePath sortResult(){

        //通过循环嵌套 按距离排序，将最短的路程返回
        int length = drivePaths.size()-1;
        // Bubble sort ascending by distance, done in place on drivePaths: [500, 200, 800] becomes
        // [200, 500, 800] after the first pass, leaving the shortest at index 0.
        for(int i=0;i<length;i++){
            int len = drivePaths.size();
            for(int j=1;j<len-i;j++){
                DrivePath dPj = drivePaths.get(j-1);
                DrivePath dPaj = drivePaths.get(j);
                if(dPj.getDistance()>dPaj.getDistance()){
                    //将 达到更短的距离的项放到 前面
                    drivePaths.set(j-1,dPaj);
                    drivePaths.set(j,dPj);
                }
            }
        }
        // The caller gets the shortest path; drivePaths stays reordered by distance.
        return drivePaths.get(0);//返回距离最短的DrivePath
    }

    /**
     * calculateOver receives the shortest path; calculateFiled reports a query that returned an
     * error code or no path.
     */
    public interface  CalculateRouteListener {
        //计算完毕 返回结果
        void calculateOver(DrivePath result);

        /**
         * Called at most once per run, because a failure does not start another query.
         */
        void calculateFiled();
    }

}
