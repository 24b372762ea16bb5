// Stand-in for company.tap.gosellapi.open.models.Customer (goSell SDK): the paying customer, made
// with Customer.CustomerBuilder.
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

public class Customer {

    private final String id;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String email;
    private final PhoneNumber phone;
    private final String metadata;

    private Customer(CustomerBuilder builder) {
        id = builder.id;
        firstName = builder.firstName;
        middleName = builder.middleName;
        lastName = builder.lastName;
        email = builder.email;
        phone = builder.phone;
        metadata = builder.metadata;
    }

    public static class CustomerBuilder {

        private final String id;
        private String firstName;
        private String middleName;
        private String lastName;
        private String email;
        private PhoneNumber phone;
        private String metadata;

        /** A null id stands for a customer the payment service doesn't know yet. */
        public CustomerBuilder(String id) {
            this.id = id;
        }

        public CustomerBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerBuilder middleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public CustomerBuilder email(String email) {
            this.email = email;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            this.phone = phone;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            this.metadata = metadata;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
