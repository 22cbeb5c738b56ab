/*
 * Getter-only beans mirror the error body level by level: the message, its validationError list,
 * and each entry's errorMessage. Any level absent from the body stays null, so a reader must check
 * each step.
 */
package com.zalrinix.digx.mobile.authenticator.dto;

import java.util.List;

/**
 * The server's error body: {"message":{"validationError":[{"errorMessage":"..."}]}}.
 */
public class DeviceVerificationResponse {

	private MessageBean message;

	public MessageBean getMessage() {
		return message;
	}

	public static class MessageBean {

		private List<ValidationErrorBean> validationError;

		public List<ValidationErrorBean> getValidationError() {
			return validationError;
		}

		public static class ValidationErrorBean {

			private String errorMessage;

			public String getErrorMessage() {
				return errorMessage;
			}
		}
	}
}
