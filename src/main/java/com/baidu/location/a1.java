/*
 * Holds shared integer constants and two strings as implicitly public static final interface
 * fields, with no methods or behaviour of its own.
 */
package com.baidu.location;

import android.os.Environment;

interface a1 {
  int A = 62;
  int B = 91;
  int C = 71;
  int D = 41;
  int E = 81;
  int F = 56;
  int G = 54;
  int H = 301;
  int I = 55;
  int J = 51;
  int K = 53;
  int L = 13;
  int M = 12000;
  int N = 22;
  int O = 65;
  int Q = 207;
  int R = 21;
  int S = 1;
  int T = 61;
  int U = 64;
  int V = 5120;
  int W = 205;
  int X = 11;
  int b = 43;
  int byte_ = 203;
  int c = 26;
  int case_ = 25;
  int char_ = 2;
  int d = 12;
  int e_3 = 14;
  int else_ = 111;
  int f_3 = 202;
  int g_3 = 24;
  int goto_ = 208;
  int h_3 = 204;
  int i = 209;
  int j_3 = 0;
  int k_2 = 42;
  int l_2 = 52;
  int long_ = 92;
  int m = 110;
  int n_2 = 31;
  String o = "baidu_location_service";
  int p_2 = 206;
  int q_2 = 3;
  int r_2 = 101;
  int s_2 = 57;
  int t_2 = 28;
  int u_2 = 23;
  int v_2 = 27;
  int void_ = 1;
  int w = 15;
  int x_2 = 4;
  int y_2 = 63;
  int z_2 = 201;
  /**
   * Unlike the other fields, this one is not a compile-time constant: it is computed once, when
   * the interface is first initialized, by appending a fixed subdirectory to the external storage
   * path.
   */
  String P = Environment.getExternalStorageDirectory().getPath() + "/baidu/tempdata";
}
