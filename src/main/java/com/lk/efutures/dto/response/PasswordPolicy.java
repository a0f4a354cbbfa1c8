/*
 * Describes a password policy: overall minimum and maximum lengths, plus a Policy that gives a
 * repeat flag and a min/max length pair for each character class.
 */
package com.lk.efutures.dto.response;

public class PasswordPolicy {
	/**
	 * Neither these setters nor the nested ones check that MinLength is at most MaxLength.
	 */
	private int MaxLength;

	private int MinLength;

	private Policy Policy;

	public int getMaxLength() {
		return MaxLength;
	}

	public int getMinLength() {
		return MinLength;
	}

	/**
	 * The return type is written out in full and names the nested Policy class, which shares its
	 * name with the field.
	 */
	public com.lk.efutures.dto.response.PasswordPolicy.Policy getPolicy() {
		return Policy;
	}

	public void setMaxLength(int maxLength) {
		MaxLength = maxLength;
	}

	public void setMinLength(int minLength) {
		MinLength = minLength;
	}

	public void setPolicy(com.lk.efutures.dto.response.PasswordPolicy.Policy policy) {
		Policy = policy;
	}

	/**
	 * Policy is an inner class and not static, so creating one needs an enclosing PasswordPolicy,
	 * as in policyHolder.new Policy(). CharRepeat defaults to false, and the four Type fields stay
	 * null until set.
	 */
	public class Policy {
		private boolean CharRepeat;
		private Type Characters;
		private Type Lowercase;
		private Type Numbers;
		private Type Uppercase;

		public boolean getCharRepeat() {
			return CharRepeat;
		}

		public Type getCharacters() {
			return Characters;
		}

		public Type getLowercase() {
			return Lowercase;
		}

		public Type getNumbers() {
			return Numbers;
		}

		public Type getUppercase() {
			return Uppercase;
		}

		public void setCharRepeat(boolean charRepeat) {
			CharRepeat = charRepeat;
		}

		public void setCharacters(Type type) {
			Characters = type;
		}

		public void setLowercase(Type type) {
			Lowercase = type;
		}

		public void setNumbers(Type type) {
			Numbers = type;
		}

		public void setUppercase(Type type) {
			Uppercase = type;
		}

		/**
		 * Type is also an inner class and not static, so each one needs an enclosing Policy
		 * instance, as in policy.new Type(). Both lengths start at 0.
		 */
		public class Type {
			private int MaxLength;

			private int MinLength;

			public int getMaxLength() {
				return MaxLength;
			}

			public int getMinLength() {
				return MinLength;
			}

			public void setMaxLength(int maxLength) {
				MaxLength = maxLength;
			}

			public void setMinLength(int minLength) {
				MinLength = minLength;
			}

		}
	}
}
