package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户（USER_DATA_BEAN 表，States = 1 为当前登录的用户）
 */
@Entity
public class UserDataBean {
    @Id(autoincrement = true)
    private Long id;
    private int states;
    private String token;
    private int userId;
    private String sex;
    private String nick;
    private String pic;
    private String usercode;
    private int tengxuncode;
    private String loginname;
    private int iswanshan;
    private int status;
    private String address;
    private String biaoqianname;
    private String birthday;
    private String charmvalue;
    private String code;
    private String createtime;
    private String diamonds;
    private String dongtai;
    private String dongtaiall;
    private String endonlinetime;
    private String fansnum;
    private String fansnumall;
    private String giftfunction;
    private String goodusercode;
    private String guanzhu;
    private String guizutime;
    private String headWear;
    private String invitationcode;
    private String isVip;
    private int isguizu;
    private int issendimg;
    private String jinbi;
    private String lat;
    private String lon;
    private String medal;
    private String messagealert;
    private String mi;
    private String minimgmoney;
    private String mysign;
    private String nearfunction;
    private String nianshouru;
    private int nobleid;
    private String onlinestatus;
    private int roomcollectnum;
    private String shengao;
    private String shipinstate;
    private String shipinzb;
    private String teenagers;
    private String tizhong;
    private String toushiSvga;
    private String xingxiang;
    private String yinpinzb;
    private String zhiyename;
    private int isReal;

    @Generated(hash = 1)
    public UserDataBean(Long id, int states, String token, int userId, String sex, String nick, String pic, String usercode, int tengxuncode, String loginname, int iswanshan, int status, String address, String biaoqianname, String birthday, String charmvalue, String code, String createtime, String diamonds, String dongtai, String dongtaiall, String endonlinetime, String fansnum, String fansnumall, String giftfunction, String goodusercode, String guanzhu, String guizutime, String headWear, String invitationcode, String isVip, int isguizu, int issendimg, String jinbi, String lat, String lon, String medal, String messagealert, String mi, String minimgmoney, String mysign, String nearfunction, String nianshouru, int nobleid, String onlinestatus, int roomcollectnum, String shengao, String shipinstate, String shipinzb, String teenagers, String tizhong, String toushiSvga, String xingxiang, String yinpinzb, String zhiyename, int isReal) {
        this.id = id;
        this.states = states;
        this.token = token;
        this.userId = userId;
        this.sex = sex;
        this.nick = nick;
        this.pic = pic;
        this.usercode = usercode;
        this.tengxuncode = tengxuncode;
        this.loginname = loginname;
        this.iswanshan = iswanshan;
        this.status = status;
        this.address = address;
        this.biaoqianname = biaoqianname;
        this.birthday = birthday;
        this.charmvalue = charmvalue;
        this.code = code;
        this.createtime = createtime;
        this.diamonds = diamonds;
        this.dongtai = dongtai;
        this.dongtaiall = dongtaiall;
        this.endonlinetime = endonlinetime;
        this.fansnum = fansnum;
        this.fansnumall = fansnumall;
        this.giftfunction = giftfunction;
        this.goodusercode = goodusercode;
        this.guanzhu = guanzhu;
        this.guizutime = guizutime;
        this.headWear = headWear;
        this.invitationcode = invitationcode;
        this.isVip = isVip;
        this.isguizu = isguizu;
        this.issendimg = issendimg;
        this.jinbi = jinbi;
        this.lat = lat;
        this.lon = lon;
        this.medal = medal;
        this.messagealert = messagealert;
        this.mi = mi;
        this.minimgmoney = minimgmoney;
        this.mysign = mysign;
        this.nearfunction = nearfunction;
        this.nianshouru = nianshouru;
        this.nobleid = nobleid;
        this.onlinestatus = onlinestatus;
        this.roomcollectnum = roomcollectnum;
        this.shengao = shengao;
        this.shipinstate = shipinstate;
        this.shipinzb = shipinzb;
        this.teenagers = teenagers;
        this.tizhong = tizhong;
        this.toushiSvga = toushiSvga;
        this.xingxiang = xingxiang;
        this.yinpinzb = yinpinzb;
        this.zhiyename = zhiyename;
        this.isReal = isReal;
    }

    @Generated(hash = 2)
    public UserDataBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStates() {
        return this.states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUsercode() {
        return this.usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public int getTengxuncode() {
        return this.tengxuncode;
    }

    public void setTengxuncode(int tengxuncode) {
        this.tengxuncode = tengxuncode;
    }

    public String getLoginname() {
        return this.loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public int getIswanshan() {
        return this.iswanshan;
    }

    public void setIswanshan(int iswanshan) {
        this.iswanshan = iswanshan;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBiaoqianname() {
        return this.biaoqianname;
    }

    public void setBiaoqianname(String biaoqianname) {
        this.biaoqianname = biaoqianname;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCharmvalue() {
        return this.charmvalue;
    }

    public void setCharmvalue(String charmvalue) {
        this.charmvalue = charmvalue;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDiamonds() {
        return this.diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getDongtai() {
        return this.dongtai;
    }

    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public String getDongtaiall() {
        return this.dongtaiall;
    }

    public void setDongtaiall(String dongtaiall) {
        this.dongtaiall = dongtaiall;
    }

    public String getEndonlinetime() {
        return this.endonlinetime;
    }

    public void setEndonlinetime(String endonlinetime) {
        this.endonlinetime = endonlinetime;
    }

    public String getFansnum() {
        return this.fansnum;
    }

    public void setFansnum(String fansnum) {
        this.fansnum = fansnum;
    }

    public String getFansnumall() {
        return this.fansnumall;
    }

    public void setFansnumall(String fansnumall) {
        this.fansnumall = fansnumall;
    }

    public String getGiftfunction() {
        return this.giftfunction;
    }

    public void setGiftfunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }

    public String getGoodusercode() {
        return this.goodusercode;
    }

    public void setGoodusercode(String goodusercode) {
        this.goodusercode = goodusercode;
    }

    public String getGuanzhu() {
        return this.guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public String getGuizutime() {
        return this.guizutime;
    }

    public void setGuizutime(String guizutime) {
        this.guizutime = guizutime;
    }

    public String getHeadWear() {
        return this.headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }

    public String getInvitationcode() {
        return this.invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String getIsVip() {
        return this.isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public int getIsguizu() {
        return this.isguizu;
    }

    public void setIsguizu(int isguizu) {
        this.isguizu = isguizu;
    }

    public int getIssendimg() {
        return this.issendimg;
    }

    public void setIssendimg(int issendimg) {
        this.issendimg = issendimg;
    }

    public String getJinbi() {
        return this.jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return this.lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMedal() {
        return this.medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getMessagealert() {
        return this.messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getMi() {
        return this.mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getMinimgmoney() {
        return this.minimgmoney;
    }

    public void setMinimgmoney(String minimgmoney) {
        this.minimgmoney = minimgmoney;
    }

    public String getMysign() {
        return this.mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public String getNearfunction() {
        return this.nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getNianshouru() {
        return this.nianshouru;
    }

    public void setNianshouru(String nianshouru) {
        this.nianshouru = nianshouru;
    }

    public int getNobleid() {
        return this.nobleid;
    }

    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }

    public String getOnlinestatus() {
        return this.onlinestatus;
    }

    public void setOnlinestatus(String onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public int getRoomcollectnum() {
        return this.roomcollectnum;
    }

    public void setRoomcollectnum(int roomcollectnum) {
        this.roomcollectnum = roomcollectnum;
    }

    public String getShengao() {
        return this.shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getShipinstate() {
        return this.shipinstate;
    }

    public void setShipinstate(String shipinstate) {
        this.shipinstate = shipinstate;
    }

    public String getShipinzb() {
        return this.shipinzb;
    }

    public void setShipinzb(String shipinzb) {
        this.shipinzb = shipinzb;
    }

    public String getTeenagers() {
        return this.teenagers;
    }

    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }

    public String getTizhong() {
        return this.tizhong;
    }

    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }

    public String getToushiSvga() {
        return this.toushiSvga;
    }

    public void setToushiSvga(String toushiSvga) {
        this.toushiSvga = toushiSvga;
    }

    public String getXingxiang() {
        return this.xingxiang;
    }

    public void setXingxiang(String xingxiang) {
        this.xingxiang = xingxiang;
    }

    public String getYinpinzb() {
        return this.yinpinzb;
    }

    public void setYinpinzb(String yinpinzb) {
        this.yinpinzb = yinpinzb;
    }

    public String getZhiyename() {
        return this.zhiyename;
    }

    public void setZhiyename(String zhiyename) {
        this.zhiyename = zhiyename;
    }

    public int getIsReal() {
        return this.isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }
}
