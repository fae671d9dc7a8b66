package com.garsato.mrepo

// Stand-in for the Compose enum that DormantStateTimer steps through: active, then inactive for a
// while, then dormant.
enum class TimerState { Active, Inactive, Dormant }
