/*
 * Wraps a single GetUserinfoDataMember behind plain accessors.
 */
package com.elvavex.android.model.data;

public class GetUserinfoData {
    GetUserinfoDataMember member;

    public GetUserinfoDataMember getMember() {
        return member;
    }

    public void setMember(GetUserinfoDataMember member) {
        this.member = member;
    }

    /**
     * String concatenation turns a null member into the text null, giving
     * GetUserinfoData{member=null}.
     */
    @Override
    public String toString() {
        return "GetUserinfoData{" +
                "member=" + member +
                '}';
    }
}
