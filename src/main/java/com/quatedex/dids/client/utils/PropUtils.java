/*
 * Reads dids2.properties from the class path once, when the class is initialised, into one shared
 * Properties that getConfigItem queries; with no such file it stays empty, a read error is only
 * printed, and an absent key answers null.
 */
package com.quatedex.dids.client.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径上的配置文件dids2.properties；文件只在第一次使用时读取一次。
 */
public class PropUtils {
	public static final String CONFIG_FILE = "dids2.properties";

	private static final PropUtils INSTANCE = new PropUtils();

	private final Properties props = new Properties();

	private PropUtils() {
		InputStream in = PropUtils.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
		if (in == null) {
			return;
		}
		try {
			props.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static PropUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * @return 配置项的值，配置文件中没有该项时为null
	 */
	public String getConfigItem(String key) {
		return props.getProperty(key);
	}
}
