/*
 * Describes a game role (name, level, server, guild, job, power and more) parsed from JSON by
 * Parse, and also appears nested in AdInfo and PayInfo.
 */
package SysaNix;

import com.google.gson.Gson;

public class PlatformPlayerInfo {
    public String roleName;
    public String roleLevel;
    public String vip;
    public String partyId;
    public String partyLevel;
    public String party;
    public String serverName;
    public String gender;
    public String roleCreateTime;
    public String roleId;
    public String upLevelTime;
    /**
     * Int fields missing from the JSON stay 0 and string fields stay null, since Gson keeps the
     * default-constructed values.
     */
    public int uploadInfoType;
    public String serverId;
    public String remMoney;
    public int guildroleid;
    public String guildrolename;
    public int professionroleid;
    public String professionname;
    public int jobId;
    public String jobName;
    public int power;



    public static PlatformPlayerInfo Parse(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return null;
        }

        Gson gson = new Gson();

        return gson.fromJson(jsonStr, PlatformPlayerInfo.class);
    }
}
