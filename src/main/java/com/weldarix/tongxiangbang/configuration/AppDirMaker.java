/*
 * Builds the app's working directory paths on external storage and creates any that are missing. A
 * static initializer calls init, which reads each subdirectory name from AppProperties, prefixes
 * it with the root path, stores it in the shared sMap under its DIR_ constant, and then creates
 * every directory that does not exist. The public getters look paths up through getPathByIndex,
 * which reruns init if the map is empty. Every subdirectory defaults to "Data/", so they all share
 * one folder unless app.properties gives them separate names.
 */
package com.weldarix.tongxiangbang.configuration;

import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;

import java.io.File;

/**
 * 应用程序工作目录操作类
 */
public class AppDirMaker {

	/** 根目录 */
	private static final int DIR_ROOT = 1;
	/** 视频目录 */
	private static final int DIR_VIDEO = 2;
	/** 音频目录 */
	private static final int DIR_AUDIO = 3;
	/** 图片目录 */
	private static final int DIR_IMAGE = 4;
	/** 缩略图目录 */
	private static final int DIR_THUMB = 5;
	/** 其他目录 */
	private static final int DIR_OTHERS = 6;
	/** 临时目录 */
	private static final int DIR_TEMP = 7;
	/** data 目录 */
	private static final int DIR_DATA = 8;
	/** 应用目录数组 */
	private static final int[] DIRS = { DIR_ROOT, DIR_VIDEO, DIR_AUDIO, DIR_IMAGE, 
										DIR_THUMB, DIR_OTHERS, DIR_TEMP , DIR_DATA};
	/** 作为基准的单例对象 */
	private static AppDirMaker sInstance;
	/** 应用目录映射 */
	private static final SparseArray<String> sMap = new SparseArray<String>();
	
	static {
		// Runs when the class loads, so the directories are created before any getter returns;
		// this also loads AppProperties, which reads its file from assets through AppCtx.
		init();
	}
	
	/**
	 * 获取应用的根目录
	 * 
	 * @return 根目录字符串
	 */
	private static String getAppRootDir() {
		// The configured root value must end with a separator, because init appends subdirectory
		// names to it directly; the default gives "<external path>/RenMinWang/", and a
		// subdirectory then becomes "<external path>/RenMinWang/Data/".
		String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
		return sdcardpath + File.separator + AppProperties.getInstance().getString("DIR_ROOT", "RenMinWang/");
	}

	/**
	 * 获取默认音频目录
	 * 
	 * @return 目录路径字符串
	 */
	public static String getDefaultAudioPath() {
		return getPathByIndex(DIR_AUDIO);
	}
	
	/**
	 * 获取默认data目录
	 * 
	 * @return 目录路径字符串
	 */
	public static String getDefaultDataPath() {
		return getPathByIndex(DIR_DATA);
	}

	/**
	 * 获取默认图片目录
	 * 
	 * @return 目录路径
	 */
	public static String getDefaultImagePath() {
		return getPathByIndex(DIR_IMAGE);
	}

	/**
	 * 获取默认其他目录
	 * 
	 * @return 目录路径
	 */
	public static String getDefaultOthersPath() {
		return getPathByIndex(DIR_OTHERS);
	}

	/**
	 * 获取默认临时目录
	 * 
	 * @return 目录路径
	 */
	public static String getDefaultTempPath() {
		return getPathByIndex(DIR_TEMP);
	}

	/**
	 * 获取默认缩略图目录
	 * 
	 * @return 目录路径
	 */
	public static String getDefaultThumbPath() {
		return getPathByIndex(DIR_THUMB);
	}

	/**
	 * 获取默认视频目录
	 * 
	 * @return 目录路径
	 */
	public static String getDefaultVideoPath() {
		return getPathByIndex(DIR_VIDEO);
	}
	
	/**
	 * 获取作为基准的单例对象
	 * 
	 * @return 基准的对象实例
	 */
	public static AppDirMaker getInstance() {
		// The instance holds no state of its own; every path and helper in this class is static.
		if (sInstance == null) {
			sInstance = new AppDirMaker();
		}
		return sInstance;
	}
	
	/**
	 * 获取指定索引的应用目录路径
	 * 
	 * @param index 索引
	 * @return 索引对应的路径,如果index不存在,返回null
	 */
	private static String getPathByIndex(int index) {
		// An index that is not one of the DIR_ constants returns null, since SparseArray.get
		// yields null for an unknown key.
		if (sMap == null || sMap.size() == 0)
			init();
		return sMap.get(index);
	}
	
	/**
	 * 获取根目录路径
	 * 
	 * @return 目录路径
	 */
	public static String getRootPath() {
		return getPathByIndex(DIR_ROOT);
	}
	
	/**
	 * 初始化应用目录，如果不存在则创建
	 */
	private static void init() {
		// All map entries are filled first and the creation loop runs after, so each directory is
		// created from its final path; rerunning init only overwrites the same keys.
		String root = getAppRootDir();
		// 创建应用的根目录
		sMap.put(DIR_ROOT, root);
		
		// 创建应用的存储目录
		// Video
		sMap.put(DIR_VIDEO, root + AppProperties.getInstance().getString("DIR_VIDEO", "Data/"));
		// Audio
		sMap.put(DIR_AUDIO, root + AppProperties.getInstance().getString("DIR_AUDIO", "Data/"));
		// Image
		sMap.put(DIR_IMAGE, root + AppProperties.getInstance().getString("DIR_IMAGE", "Data/"));
		// Thumb
		sMap.put(DIR_THUMB, root + AppProperties.getInstance().getString("DIR_THUMB", "Data/"));
		// Others
		sMap.put(DIR_OTHERS, root + AppProperties.getInstance().getString("DIR_OTHERS", "Data/"));
		// Temp
		sMap.put(DIR_TEMP, root + AppProperties.getInstance().getString("DIR_TEMP", "Data/"));
		// Data
		sMap.put(DIR_DATA, root + AppProperties.getInstance().getString("DIR_DATA", "Data/"));
		
		// 如果不存在则创建
		for (int dir : DIRS) {
			// The return value of mkdirs is not checked, so the map keeps a path whether or not it
			// could be created.
			File f = new File(sMap.get(dir));
			Log.e("==========", f.getName());
			if (!f.exists()) {
				f.mkdirs();
			}
		}
	}
	
}
