package ralsania

class RalsaNiaStable {


}
