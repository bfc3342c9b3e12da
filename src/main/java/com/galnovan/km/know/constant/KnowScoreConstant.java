/*
 * Point values awarded for actions in the knowledge Q&A feature.
 */
package com.galnovan.km.know.constant;

/**
 * 协同知识产品积分策略
 */
public class KnowScoreConstant {
	public static Long DEFAULT_SCORE = Long.valueOf("0");//默认分值
	public static Long ANSWER_SCORE = Long.valueOf("2");///回答问题积分***
	public static Long HOLDOUT_SCORE = Long.valueOf("2");//支持回答积分***
	public static Long TALK_SCORE = Long.valueOf("2");//讨论积分***
	
	/**
	 * Asking a question and giving the first answer each score 5, and a best answer scores 10.
	 */
	public static Long ASK_SCORE = Long.valueOf("5");//提出问题积分
	public static Long FIRST_ANSWER_SCORE = Long.valueOf("5");//第一个回答问题积分***
	public static Long BEST_ANSWER_SCORE = Long.valueOf("10");//最佳回答积分***
}
