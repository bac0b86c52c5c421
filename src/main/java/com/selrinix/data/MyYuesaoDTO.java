/*
 * Serializable view of one caregiver order. It carries the caregiver's profile, service dates,
 * vacation and renewal details, verification image fields, order log entries and home entry and
 * exit status. Nested classes hold string constants named after the type, in/out status and
 * renewal status fields. The fields are plain strings, so any value can be stored, and matching
 * against these constants is left to the code that reads them.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MyYuesaoDTO implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public Integer id = 0; // 订单id

    public String name = "";
    public String imgUrl = "";
    public String phone = "";
    public String city = "";
    public String province = "";
    public Long birthDay = 0L; // 预产期

    public String status = ""; // 订单状态
    public Long startTime = 0L; // 服务开始时间
    public Long endTime = 0L; // 服务结束时间
    public Long today = 0L;

    public Integer userServiceId = 0;
    public String orderNo = "";
    public Long reservationId = 0L;

    public String csPhone = "400-668-0707";

    public String shopName = "";
    public Integer serviceDays = 0;
    public Integer serviceTimeLen = 0;
    public Integer totalDays = 0;

    public Boolean renewable = false;
    public String contactNo = "";
    public String vacationStatus = "";
    public Boolean isVacation = false;
    public Long vacationStartDate = 0L;
    public Long vacationEndDate = 0L;
    public Long vacationCreatedTime = 0L;
    public Long expectTerminationDate = 0L;// 预计服务结束日期
    public String renewOrderNo = "";
    public String renewOrderStatus = "";
    public Long enterTime = 0L;
    public Boolean twinsExp = false;
    public Boolean specialExp = false;
    public Boolean earlyExp = false;
    public String level = "";
    public String remark = "";
    public Long healthVirifyValidTime = 0L;
    /**
     * Holds TYPE_NURSEMAID or TYPE_YUESAO below; the empty default matches neither.
     */
    public String type = ""; // NURSEMAID YUESAO
    public static final String TYPE_NURSEMAID = "NURSEMAID";
    public static final String TYPE_YUESAO = "YUESAO";
    public String authVirifyImages = "";
    public String healthVirifyImages = "";
    public String congyeVirifyImages = "";
    public String tijianVirifyImages = "";

    /**
     * Unlike most fields here, this list has no initializer, so it is null until assigned.
     */
    public List<OrderLogDTO> orderLogs;

    public String inHomeStatus = ""; // 进门
    public String outHomeStatus = ""; // 出门

    /**
     * An inner, non-static class may still declare these static final fields because they are
     * compile-time constants, so they are read as MyYuesaoDTO.InOutStatus.CONFIRM with no instance
     * needed.
     */
    public class InOutStatus {
        public static final String WAITCHECK = "WAITCHECK";
        public static final String CONFIRM = "CONFIRM";
        public static final String WAITCONFIRM = "WAITCONFIRM";
    }

    public class InOutType {
        public static final String INHOME = "INHOME";
        public static final String OUTHOME = "OUTHOME";
    }

    public class RenewOrderStatus {
        public static final String CREATE = "CREATE";
        public static final String WAIT = "WAIT";

    }

    /**
     * These four cs fields have no initializer and stay null unless set, unlike csPhone above.
     */
    public String csIntroduce;

    public String csName;
    public String csPortrait;
    public String csPosition;

}
