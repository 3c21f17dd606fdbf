package com.fw.tzthree.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fw.tzthree.config.StringTable;

/**
 * 广告开关统一管理器
 */
public class AdSwitches
{
	/**
	 * 下载按钮 ：「true：开，false：关」
	 */
	@SerializedName("fullscreenDown")
	private Switch fullscreenDown;
	/**
	 * 点击下载工具条：「true：开，false：关」
	 */
	@SerializedName("clickDown")
	private Switch clickDown;

	/**
	 * 自动下载工具条：「true：开，false：关」
	 */
	@SerializedName("autoDown")
	private Switch autoDown;

	/**
	 * 显示安装条：「true：开，false：关」
	 */
	@SerializedName("showStallBar")
	private Switch showStallBar;

	/**
	 * 卸载提示 ：「true：开，false：关」
	 */
	@SerializedName("uninstallBar")
	private Switch uninstallBar;

	/**
	 * 自动打开：「true：开，false：关」
	 */
	@SerializedName("autoOpen")
	private Switch autoOpen;

	/**
	 * 开关字符串格式为 "名称:状态,名称:状态"，状态为 1 时表示开
	 */
	public AdSwitches (String switchStr)
	{
		// A null or empty string leaves every switch null, including fullscreenDown.
		if (!TextUtils.isEmpty(switchStr))
		{
			String[] switchArray = switchStr.split(",");
			for (int i = 0; i < switchArray.length; i++)
			{
				String item = switchArray[i].toLowerCase();
				String switchItemName = item.split(":")[0].toLowerCase();
				// An item without a colon throws ArrayIndexOutOfBoundsException, and text after a
				// second colon is ignored. For example, "x:1,y:2" gives x on and y off.
				String switchItemState = item.split(":")[1];
				
				// A non-numeric state throws NumberFormatException and aborts the constructor.
				int valueType = Integer.parseInt(switchItemState);
				
				// 先做一次非空判断
				if (getFullscreenDown() == null)
				{
					// 服务端未下发全屏按钮开关时，默认为关
					setFullscreenDown(new Switch(2));
				}
				
				// The fullscreen default is set before any match, so a fullscreenDown item
				// anywhere in the list still overrides it. Names not listed leave their switch
				// null.
				if (switchItemName.equalsIgnoreCase(StringTable.SWITCH_CLICK_DOWN))
				{
					setClickDown(new Switch(valueType));
				}
				else if (switchItemName.equalsIgnoreCase(StringTable.SWITCH_AUTO_DOWN))
				{
					setAutoDown(new Switch(valueType));
				}
				else if (switchItemName.equalsIgnoreCase(StringTable.SWITCH_SHOW_STALL_BAR))
				{
					setShowStallBar(new Switch(valueType));
				}
				else if (switchItemName.equalsIgnoreCase(StringTable.SWITCH_UNINSTALL_BAR))
				{
					setUninstallBar(new Switch(valueType));
				}
				else if (switchItemName.equalsIgnoreCase(StringTable.SWITCH_AUTO_OPEN))
				{
					setAutoOpen(new Switch(valueType));
				}
				else if (switchItemName.equalsIgnoreCase(StringTable.SWITCH_FULLSCREEN_DOWN))
				{
					setFullscreenDown(new Switch(valueType));
				}
			}
		}
	}
	
	public Switch getAutoDown()
	{
		return autoDown;
	}
	
	public Switch getAutoOpen()
	{
		return autoOpen;
	}
	
	public Switch getClickDown()
	{
		return clickDown;
	}
	
	public Switch getFullscreenDown()
	{
		return fullscreenDown;
	}
	
	public Switch getShowStallBar()
	{
		return showStallBar;
	}
	
	public Switch getUninstallBar()
	{
		return uninstallBar;
	}
	
	public void setAutoDown(Switch autoDown)
	{
		this.autoDown = autoDown;
	}
	
	public void setAutoOpen(Switch autoOpen)
	{
		this.autoOpen = autoOpen;
	}
	
	public void setClickDown(Switch clickDown)
	{
		this.clickDown = clickDown;
	}
	
	public void setFullscreenDown(Switch fullscreenDown)
	{
		this.fullscreenDown = fullscreenDown;
	}
	
	public void setShowStallBar(Switch showStallBar)
	{
		this.showStallBar = showStallBar;
	}
	
	public void setUninstallBar(Switch uninstallBar)
	{
		this.uninstallBar = uninstallBar;
	}

	/*
	 * 开关类，管理开关的情况
	 */
	public class Switch
	{
		/**
		 * Non-static inner class, so building one needs an AdSwitches instance.
		 */
		private boolean on;
		
		public Switch (int on)
		{
			// Only 1 means on; 0, 2 and every other value mean off.
			this.on = (on == 1);
		}
		
		public boolean isOff()
		{
			return !on;
		}
		
		public boolean isOn()
		{
			return on;
		}
		
		@Override
		public String toString()
		{
			// Any off value is written back as "2", not as the value it was built from.
			return on ? "1" : "2";
		}
	}
}
