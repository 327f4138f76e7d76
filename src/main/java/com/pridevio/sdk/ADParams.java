/*
 * Mutable holder for reward-video ad parameters: order, goods, role, level, server and extra
 * fields. Only goodsId has a getter, so the other fields can be set but not read back here.
 */
package com.pridevio.sdk;

/**
 * @Desc : 广告参数
 */
public class ADParams {
    private String cpOrderId;
    private String goodsId;
    private String goodsName;
    /**
     * level is a primitive int, so it reads 0 until set; the string fields start as null.
     */
    private int level;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String extendParams;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }
}
