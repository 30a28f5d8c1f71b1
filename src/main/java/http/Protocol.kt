package http

typealias Protocol = okhttp3.Protocol
