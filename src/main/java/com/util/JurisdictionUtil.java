package com.util;

import android.text.TextUtils;

import com.tech.util.LogUtil;

public class JurisdictionUtil {

    /**
     * Each code is a zero-based index into the stored flag string. For example, 20 reads the 21st
     * character.
     */
    public static final int JURISDICTION_MngDev = 13;

	public static final int JURISDICTION_SetDevBaseInfo = 14;

	public static final int JURISDICTION_SetUserBaseInfo = 15;

	public static final int JURISDICTION_Preveiw = 20;

    public static final int JURISDICTION_RemoteRecordPreview = 54;

	public static final int JURISDICTION_RemoteAlarmRecordPreview = 53;

    public static final int JURISDICTION_PtzCtrl = 58;

	public static final int JURISDICTION_RemoteTalk = 57;

	public static final int JURISDICTION_RemoteDefence = 60;

	public static final int JURISDICTION_RemoteCfgDev = 66;

	public static final int JURISDICTION_SetDevPolicyInfo = 71;

	// The stored data is a string of flags; the character at the code's index is "1" when granted
	public static boolean checkJurisdictionCode(int jurisdictionCode) {
		String data = SharedPreferencesUtil.getJurisdictionData();
		LogUtil.e("GetJurisdiction="+data);
		// Empty data, or data too short to hold JURISDICTION_SetDevPolicyInfo, the highest code, denies
		// every code.
		if(!TextUtils.isEmpty(data) && data.length() > JurisdictionUtil.JURISDICTION_SetDevPolicyInfo){
			String code = data.substring(jurisdictionCode, jurisdictionCode+1);
			return "1".equals(code);
		}
		return false;
	}
}
