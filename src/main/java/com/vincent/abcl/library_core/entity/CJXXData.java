/*
 * Carries one record with many string, number, flag and list fields, filled from JSON through Gson
 * and read back through getters. The getters differ in how they treat missing values. A large
 * share pass strings through defaultString and so return an empty string for null, and the Integer
 * getters other than getLfcs return zero for null. Every Boolean and list getter, along with
 * several string getters, returns the field as stored and can return null. Most fields have a
 * matching setter, but the six fields declared last have getters only.
 */
package com.vincent.abcl.library_core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CJXXData {

    private String czdx;
    private String ajlxmc;
    /**
     * Gson reads this field from the JSON key ajlxdm, while getAjlx and setAjlx use the field
     * name; under Gson's default naming, every other field is matched by its own name.
     */
    @SerializedName("ajlxdm")
    private String ajlx;
    private String czdxmc;
    private String czth;
    private String dept_id1;
    private String czzt;
    private String id;
    private String ajdjbh;
    private String lddwxx;
    private String jzjglxdm;
    private String cf_zqxx_id;
    private String zqbh;
    private String deptname;
    private String dtpd;
    private String lxdh;
    private String sy;
    private String mhdw_id;
    private String mhdwmc;
    private String gis_x;
    private String gis_y;
    /**
     * These are nullable wrappers: a JSON null or a missing key leaves them null, and each getter
     * decides whether to turn that into 0.
     */
    private Integer rslc;
    private Integer lfcs;
    /**
     * Boolean wrappers have three states, and their getters return null when unset, so unboxing
     * one directly in a condition throws NullPointerException.
     */
    private Boolean gdzt;
    private Boolean zy;
    private String zysx;
    private String zrzcdx;
    private String fzjj;
    private String byhm;
    private String sxkz;
    private Boolean sfcszq;
    private Boolean sfcfbj;
    private Boolean sfyx;
    private String bjfsdm;
    private String bjrxm;
    private String bjnr;
    private String bjsj;
    private String bz;
    private String bjr;
    private String mbid;
    private String fbxxid;
    private String cdsj;
    private String lasj;
    private String dctssj;
    private String ddxcsj;
    private String xdsj;
    private String fdsj;
    private String dccssj;
    private String ajztmc;
    private String ajztbh;
    private Integer zjbs;
    private String zhcs;
    private String xzqhmc;
    private String bcxx;
    private String xcqk;
    private String xzqdm;
    private String ywqkbh;
    private String sfdz;
    private String mark1;
    private String mark2;
    private String mark3;
    private Integer rsmj;
    private Integer rybks;
    private String zxdd_id;
    private String zxczlx;
    /**
     * The sxxx, clxx and taskInstructionList getters return the stored reference, null when the
     * JSON lacked the key. Changes made through a returned list therefore change this object.
     */
    private List<Sxxx> sxxx;
    /**
     * This is a nested list in which each inner list groups its own ClXx entries; getCjxx returns
     * the outer list as stored.
     */
    private List<List<ClXx>> cjxx;
    private List<ClXxData> clxx;
    private String slyid;
    private String userids;
    private List<TaskInstruction> taskInstructionList;

    /**
     * Null becomes an empty string; for example, a record whose ajdjbh was never set returns ""
     * from getAjdjbh. Non-null values, including blank ones, pass through unchanged.
     */
    private String defaultString(String value) {
        return value != null ? value : "";
    }

    public String getAjdjbh() {
        return this.defaultString(this.ajdjbh);
    }

    public void setAjdjbh(String ajdjbh) {
        this.ajdjbh = ajdjbh;
    }

    /**
     * Returns the value that arrived under the ajlxdm key, or "" when that key was absent.
     */
    public String getAjlx() {
        return this.defaultString(this.ajlx);
    }

    public void setAjlx(String ajlx) {
        this.ajlx = ajlx;
    }

    public String getCzdxmc() {
        return this.defaultString(this.czdxmc);
    }

    public void setCzdxmc(String czdxmc) {
        this.czdxmc = czdxmc;
    }

    /**
     * The status code defaults to "" while getAjztmc returns null when unset, so the code and the
     * name need different emptiness checks.
     */
    public String getAjztbh() {
        return this.defaultString(this.ajztbh);
    }

    /**
     * Unlike its neighbours, this getter skips defaultString, so callers must handle null;
     * getDeptname does the same.
     */
    public String getMhdwmc() {
        return this.mhdwmc;
    }

    public void setMhdwmc(String mhdwmc) {
        this.mhdwmc = mhdwmc;
    }

    public void setAjztbh(String ajztbh) {
        this.ajztbh = ajztbh;
    }

    public String getAjztmc() {
        return this.ajztmc;
    }

    public void setAjztmc(String ajztmc) {
        this.ajztmc = ajztmc;
    }

    public String getBcxx() {
        return this.defaultString(this.bcxx);
    }

    public void setBcxx(String bcxx) {
        this.bcxx = bcxx;
    }

    public String getAjlxmc() {
        return this.defaultString(this.ajlxmc);
    }

    public void setAjlxmc(String ajlxmc) {
        this.ajlxmc = ajlxmc;
    }

    public String getDeptname() {
        return this.deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getBjfsdm() {
        return this.defaultString(this.bjfsdm);
    }

    public void setBjfsdm(String bjfsdm) {
        this.bjfsdm = bjfsdm;
    }

    public String getBjrxm() {
        return this.defaultString(this.bjrxm);
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public String getBjnr() {
        return this.defaultString(this.bjnr);
    }

    public void setBjnr(String bjnr) {
        this.bjnr = bjnr;
    }

    public String getBjsj() {
        return this.defaultString(this.bjsj);
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public String getBz() {
        return this.defaultString(this.bz);
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCf_zqxx_id() {
        return this.defaultString(this.cf_zqxx_id);
    }

    public void setCf_zqxx_id(String cf_zqxx_id) {
        this.cf_zqxx_id = cf_zqxx_id;
    }

    public String getCzdx() {
        return this.defaultString(this.czdx);
    }

    public void setCzdx(String czdx) {
        this.czdx = czdx;
    }

    public String getFbxxid() {
        return this.fbxxid;
    }

    public void setFbxxid(String fbxxid) {
        this.fbxxid = fbxxid;
    }

    public String getMbid() {
        return this.mbid;
    }

    public void setMbid(String mbid) {
        this.mbid = mbid;
    }

    public String getCzth() {
        return this.defaultString(this.czth);
    }

    public void setCzth(String czth) {
        this.czth = czth;
    }

    public String getCzzt() {
        return this.defaultString(this.czzt);
    }

    public void setCzzt(String czzt) {
        this.czzt = czzt;
    }

    /**
     * From here, the getters for lasj, xdsj, cdsj, dccssj, ddxcsj, dctssj and fdsj all return the
     * raw field, which is null when unset.
     */
    public String getLasj() {
        return this.lasj;
    }

    public void setLasj(String lasj) {
        this.lasj = lasj;
    }

    public String getXdsj() {
        return this.xdsj;
    }

    public void setXdsj(String xdsj) {
        this.xdsj = xdsj;
    }

    public String getCdsj() {
        return this.cdsj;
    }

    public void setCdsj(String cdsj) {
        this.cdsj = cdsj;
    }

    public String getDccssj() {
        return this.dccssj;
    }

    public void setDccssj(String dccssj) {
        this.dccssj = dccssj;
    }

    public String getDdxcsj() {
        return this.ddxcsj;
    }

    public void setDdxcsj(String ddxcsj) {
        this.ddxcsj = ddxcsj;
    }

    public String getDctssj() {
        return this.dctssj;
    }

    public void setDctssj(String dctssj) {
        this.dctssj = dctssj;
    }

    public String getFdsj() {
        return this.fdsj;
    }

    public void setFdsj(String fdsj) {
        this.fdsj = fdsj;
    }

    public String getDept_id1() {
        return this.defaultString(this.dept_id1);
    }

    public void setDept_id1(String dept_id1) {
        this.dept_id1 = dept_id1;
    }

    public String getFzjj() {
        return this.defaultString(this.fzjj);
    }

    public void setFzjj(String fzjj) {
        this.fzjj = fzjj;
    }

    public Boolean getGdzt() {
        return this.gdzt;
    }

    public void setGdzt(Boolean gdzt) {
        this.gdzt = gdzt;
    }

    /**
     * Coordinates are kept as strings and returned raw; any numeric parsing, and the handling of
     * null or blank values, is left to the caller.
     */
    public String getGis_x() {
        return this.gis_x;
    }

    public void setGis_x(String gis_x) {
        this.gis_x = gis_x;
    }

    public String getGis_y() {
        return this.gis_y;
    }

    public void setGis_y(String gis_y) {
        this.gis_y = gis_y;
    }

    /**
     * An unset id reads as "", so detecting a missing id needs an emptiness check, not a null
     * check.
     */
    public String getId() {
        return this.defaultString(this.id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJzjglxdm() {
        return this.defaultString(this.jzjglxdm);
    }

    public void setJzjglxdm(String jzjglxdm) {
        this.jzjglxdm = jzjglxdm;
    }

    public String getLddwxx() {
        return this.defaultString(this.lddwxx);
    }

    public void setLddwxx(String lddwxx) {
        this.lddwxx = lddwxx;
    }

    public String getLxdh() {
        return this.defaultString(this.lxdh);
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getByhm() {
        return this.byhm;
    }

    public void setByhm(String byhm) {
        this.byhm = byhm;
    }

    public String getMark1() {
        return this.defaultString(this.mark1);
    }

    public void setMark1(String mark1) {
        this.mark1 = mark1;
    }

    public String getMark2() {
        return this.defaultString(this.mark2);
    }

    public void setMark2(String mark2) {
        this.mark2 = mark2;
    }

    public String getMark3() {
        return this.defaultString(this.mark3);
    }

    public void setMark3(String mark3) {
        this.mark3 = mark3;
    }

    public String getMhdw_id() {
        return this.defaultString(this.mhdw_id);
    }

    public void setMhdw_id(String mhdw_id) {
        this.mhdw_id = mhdw_id;
    }

    /**
     * This is the only getter that writes back: a null field is replaced by 0 in the object
     * itself. After the call the field is no longer null, so a later Gson serialization with
     * default settings writes 0 where it would otherwise drop the field.
     */
    public Integer getRslc() {
        if (this.rslc == null) {
            this.rslc = 0;
        }

        return this.rslc;
    }

    /**
     * Passing null clears the field, and the next getRslc call stores 0 again.
     */
    public void setRslc(Integer rslc) {
        this.rslc = rslc;
    }

    /**
     * Returns null when unset, unlike the other Integer getters.
     */
    public Integer getLfcs() {
        return this.lfcs;
    }

    public void setLfcs(Integer lfcs) {
        this.lfcs = lfcs;
    }

    /**
     * Returns 0 for null without storing it, so the field itself stays null.
     */
    public Integer getRsmj() {
        return this.rsmj == null ? new Integer(0) : this.rsmj;
    }

    public void setRsmj(Integer rsmj) {
        this.rsmj = rsmj;
    }

    public Integer getRybks() {
        return this.rybks == null ? 0 : this.rybks;
    }

    public void setRybks(Integer rybks) {
        this.rybks = rybks;
    }

    public Boolean getSfcfbj() {
        return this.sfcfbj;
    }

    public void setSfcfbj(Boolean sfcfbj) {
        this.sfcfbj = sfcfbj;
    }

    public Boolean getSfcszq() {
        return this.sfcszq;
    }

    public void setSfcszq(Boolean sfcszq) {
        this.sfcszq = sfcszq;
    }

    public String getBjr() {
        return this.defaultString(this.bjr);
    }

    public void setBjr(String bjr) {
        this.bjr = bjr;
    }

    public String getSfdz() {
        return this.defaultString(this.sfdz);
    }

    public void setSfdz(String sfdz) {
        this.sfdz = sfdz;
    }

    public Boolean getSfyx() {
        return this.sfyx;
    }

    public void setSfyx(Boolean sfyx) {
        this.sfyx = sfyx;
    }

    public String getSxkz() {
        return this.defaultString(this.sxkz);
    }

    public void setSxkz(String sxkz) {
        this.sxkz = sxkz;
    }

    public List<Sxxx> getSxxx() {
        return this.sxxx;
    }

    public void setSxxx(List<Sxxx> sxxx) {
        this.sxxx = sxxx;
    }

    public String getSy() {
        return this.defaultString(this.sy);
    }

    public void setSy(String sy) {
        this.sy = sy;
    }

    public String getXcqk() {
        return this.defaultString(this.xcqk);
    }

    public void setXcqk(String xcqk) {
        this.xcqk = xcqk;
    }

    public String getXzqdm() {
        return this.defaultString(this.xzqdm);
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getXzqhmc() {
        return this.defaultString(this.xzqhmc);
    }

    /**
     * Writes xzqhmc just as setXzqhmc does, so either name updates the value that getXzqhmc
     * returns.
     */
    public void setXzqhm(String xzqhm) {
        this.xzqhmc = xzqhm;
    }

    public String getYwqkbh() {
        return this.defaultString(this.ywqkbh);
    }

    public void setYwqkbh(String ywqkbh) {
        this.ywqkbh = ywqkbh;
    }

    public String getZhcs() {
        return this.defaultString(this.zhcs);
    }

    public void setZhcs(String zhcs) {
        this.zhcs = zhcs;
    }

    /**
     * Applies the same null-to-0 rule as getRsmj, and the stored field likewise stays null.
     */
    public Integer getZjbs() {
        return this.zjbs == null ? new Integer(0) : this.zjbs;
    }

    public void setZjbs(Integer zjbs) {
        this.zjbs = zjbs;
    }

    public String getZqbh() {
        return this.defaultString(this.zqbh);
    }

    public void setZqbh(String zqbh) {
        this.zqbh = zqbh;
    }

    public String getZrzcdx() {
        return this.defaultString(this.zrzcdx);
    }

    public void setZrzcdx(String zrzcdx) {
        this.zrzcdx = zrzcdx;
    }

    /**
     * This getter returns its raw value, as do the slyid, zxczlx, dtpd and userids getters further
     * down, so each can return null.
     */
    public String getZxdd_id() {
        return this.zxdd_id;
    }

    public void setZxdd_id(String zxdd_id) {
        this.zxdd_id = zxdd_id;
    }

    public String getZysx() {
        return this.defaultString(this.zysx);
    }

    public void setZysx(String zysx) {
        this.zysx = zysx;
    }

    public Boolean getZy() {
        return this.zy;
    }

    public void setZy(Boolean zy) {
        this.zy = zy;
    }

    public List<ClXxData> getClxx() {
        return this.clxx;
    }

    public void setClxx(List<ClXxData> clxx) {
        this.clxx = clxx;
    }

    public List<TaskInstruction> getTaskInstructionList() {
        return this.taskInstructionList;
    }

    public void setTaskInstructionList(List<TaskInstruction> taskInstructionList) {
        this.taskInstructionList = taskInstructionList;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public List<List<ClXx>> getCjxx() {
        return this.cjxx;
    }

    public void setCjxx(List<List<ClXx>> cjxx) {
        this.cjxx = cjxx;
    }

    public String getSlyid() {
        return this.slyid;
    }

    public void setSlyid(String slyid) {
        this.slyid = slyid;
    }

    public String getZxczlx() {
        return this.zxczlx;
    }

    public void setZxczlx(String zxczlx) {
        this.zxczlx = zxczlx;
    }

    public String getDtpd() {
        return this.dtpd;
    }

    public void setDtpd(String dtpd) {
        this.dtpd = dtpd;
    }

    public String getUserids() {
        return this.userids;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }

    /**
     * These six fields have no setters or defaults. They are filled only when Gson writes them
     * reflectively; otherwise their getters return null.
     */
    private String ajbh;
    private String ajjh;
    private String cphm;
    private String cljh;
    private String ajbt;
    private String jqbqdx;

    /**
     * These are read-only accessors with no null substitution.
     */
    public String getAjbh() { return ajbh; }
    public String getAjjh() { return ajjh; }
    public String getCphm() { return cphm; }
    public String getCljh() { return cljh; }
    public String getAjbt() { return ajbt; }
    public String getJqbqdx() { return jqbqdx; }
}
