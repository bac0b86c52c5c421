/*
 * Carries an audit status string, which is empty when the no-argument constructor is used.
 */
package com.selrinix.event;

public class VacationAuditEvent {

    public String auditStatus = "";

    public VacationAuditEvent(){
        super();
    }

    public VacationAuditEvent(String auditStatus){
        super();
        this.auditStatus = auditStatus;
    }
}
